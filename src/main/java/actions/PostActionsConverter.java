package actions;

import com.google.gson.Gson;

import com.cydador.android.data.local.data.model.LocalPostActions;

/**
 * Room column converter for a post's action replies (LocalPostActions), stored as JSON. A null or
 * blank column reads back as null.
 */
public final class PostActionsConverter {

    public LocalPostActions toPostActions(String json) {
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, LocalPostActions.class);
    }
}
