package json;

import app.event.MediaItem;
import com.cydador.android.data.api.responses.models.booking.ApiBookingInfo;
import com.cydador.android.data.api.responses.models.post.ApiNavigationAction;
import com.cydador.android.data.api.responses.models.post.ApiPartnerDetails;
import com.google.gson.Gson;

/**
 * The DAOs' type converters for objects kept as Gson JSON text, one kind per column: 4 a group's
 * booking info, 5 its promo image, 6 a post's partner details and 7 its navigation action. Null is
 * stored as NULL and NULL reads back as null.
 */
public final class JsonConverter {

    private static final Gson GSON = new Gson();

    public final int kind;

    public JsonConverter(int kind) {
        this.kind = kind;
    }

    private static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    private static <T> T fromJson(String json, Class<T> type) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    public ApiBookingInfo toBookingInfo(String json) {
        return fromJson(json, ApiBookingInfo.class);
    }

    public MediaItem toPromoImage(String json) {
        return fromJson(json, MediaItem.class);
    }

    public String fromPartnerDetails(ApiPartnerDetails value) {
        return toJson(value);
    }

    public ApiPartnerDetails toPartnerDetails(String json) {
        return fromJson(json, ApiPartnerDetails.class);
    }

    public String fromNavigationAction(ApiNavigationAction value) {
        return toJson(value);
    }

    public ApiNavigationAction toNavigationAction(String json) {
        return fromJson(json, ApiNavigationAction.class);
    }
}
