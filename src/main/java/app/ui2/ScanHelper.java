package app.ui2;

import com.google.gson.Gson;

import app.chat.model.GroupActivity;

/**
 * Room column converters read from JSON text, one instance per column kind as the DAOs create them:
 * 6 a chat message's status (GroupActivity). A null or blank column reads back as null.
 */
public final class ScanHelper {

    public final int kind;

    public ScanHelper(int kind) {
        this.kind = kind;
    }

    public GroupActivity toGroupActivity(String json) {
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, GroupActivity.class);
    }
}
