package json;

import com.google.gson.Gson;

import app.event.MediaItem;
import com.cydador.android.data.api.responses.models.booking.ApiBookingInfo;
import com.cydador.android.data.api.responses.models.post.ApiNavigationAction;
import com.cydador.android.data.api.responses.models.post.ApiPartnerDetails;

/**
 * Room column converters for single JSON objects, one instance per column kind as the DAOs create
 * them: 4 booking info, 5 a media item, 6 partner details, 7 a navigation action. A null or blank
 * column reads back as null.
 */
public final class JsonConverter {

    public final int kind;

    public JsonConverter(int kind) {
        this.kind = kind;
    }

    private static <T> T fromJson(String json, Class<T> type) {
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, type);
    }

    public ApiBookingInfo toBookingInfo(String json) {
        return fromJson(json, ApiBookingInfo.class);
    }

    public MediaItem toMediaItem(String json) {
        return fromJson(json, MediaItem.class);
    }

    public ApiPartnerDetails toPartnerDetails(String json) {
        return fromJson(json, ApiPartnerDetails.class);
    }

    public ApiNavigationAction toNavigationAction(String json) {
        return fromJson(json, ApiNavigationAction.class);
    }
}
