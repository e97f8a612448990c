package post;

import com.cydador.android.data.local.data.model.LocalPostActions;
import com.google.gson.Gson;

/**
 * The post DAOs' type converter for a post's action replies, kept as Gson JSON text. Null is
 * stored as NULL, and a NULL column reads back as replies with no actions.
 */
public final class PostActionsConverter {

    private static final Gson GSON = new Gson();

    public String fromActionReplies(LocalPostActions value) {
        return value == null ? null : GSON.toJson(value);
    }

    public LocalPostActions toPostActions(String json) {
        LocalPostActions actions = json == null ? null : GSON.fromJson(json, LocalPostActions.class);
        return actions == null ? new LocalPostActions(null) : actions;
    }
}
