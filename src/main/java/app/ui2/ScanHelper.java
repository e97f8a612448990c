package app.ui2;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.chat.model.GroupActivity;
import app.event.MediaItem;

/**
 * Room column converters read from JSON text, one instance per column kind as the DAOs create them:
 * 6 a chat message's status (GroupActivity), 7 a post's links (media items). A null or blank
 * column reads back as null.
 */
public final class ScanHelper {

    public final int kind;

    public ScanHelper(int kind) {
        this.kind = kind;
    }

    public GroupActivity toGroupActivity(String json) {
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, GroupActivity.class);
    }

    public List<MediaItem> toMediaItems(String json) {
        return json == null || json.isEmpty() ? null
                : new Gson().<List<MediaItem>>fromJson(json, new TypeToken<List<MediaItem>>() {}.getType());
    }
}
