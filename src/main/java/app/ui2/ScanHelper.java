package app.ui2;

import app.event.MediaItem;
import app.event.Rating;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The post DAOs' type converters for a post's enum and link columns, one kind per column: 7 the
 * links, a list of MediaItem kept as Gson JSON text; 9 the reaction, stored by its Rating constant
 * name; 10 the feed type, which the DAOs store by constant name themselves. A NULL links column
 * reads back as an empty list, a NULL reaction as null.
 */
public final class ScanHelper {

    private static final Gson GSON = new Gson();

    public final int kind;

    public ScanHelper(int kind) {
        this.kind = kind;
    }

    public String fromLinks(List<MediaItem> value) {
        return value == null ? null : GSON.toJson(value);
    }

    public List<MediaItem> toLinkList(String json) {
        List<MediaItem> list = json == null ? null
                : GSON.<List<MediaItem>>fromJson(json, new TypeToken<List<MediaItem>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public Rating toReaction(String value) {
        return value == null ? null : Rating.valueOf(value);
    }
}
