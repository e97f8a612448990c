// Part of the back end's small working replacement (see BackendServer): a request to join a group that needs
// approval, as the group's admins see it: an admins-only post whose action (ACCEPT_MEMBER) they accept or reject
// (the accept response names the requesting persona, whose roles the admin then sets).
package backend;

import static backend.Store.arr;
import static backend.Store.obj;

import backend.Store.Padoq;
import backend.Store.Persona;
import backend.Store.Post;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MemberRequests {
    private MemberRequests() {
    }

    /** The admins-only ACCEPT_MEMBER post for the persona x that user u made by asking to join p. */
    static void add(Store s, Padoq p, User u, Persona x) {
        String id = s.newId("post");
        String now = Store.now();
        String alias = Store.str(x.json, "alias");
        String uri = s.apiBase + "cydador/" + p.name() + "/post/" + id + "/version/1";
        Post post = new Post();
        post.authorUserId = u.id;
        post.json = obj("id", id, "title", alias + " asks to join", "text", alias + " asks to join " + Store.str(p.details, "title"),
                "type", "BASIC", "posted", now, "effectiveTimestamp", now, "modifiedTimestamp", now,
                "authorId", Store.str(x.json, "id"), "authorDisplayName", Store.str(x.json, "displayName"),
                "authorAvatarUri", Store.str(x.json, "avatarUri"), "cydadorName", p.name(), "recipientIds", new JsonArray(),
                "recipientRoles", arr("admin"), "canLike", false, "canDislike", false, "canComment", false, "isAdmin", false,
                "version", 1, "links", new JsonArray(), "actionedStructuredContent", new JsonArray(), "mentions", new JsonArray(),
                "tags", new JsonArray(), "attachments", new JsonArray(), "status", "OPEN", "isPinned", false, "shareUris", new JsonArray(),
                "metadata", new JsonObject(), "showInFeed", false, "uri", uri, "replyLocation", uri + "/reply/",
                "action", obj("type", "ACCEPT_MEMBER", "messageKey", "MEMBERSHIP_REQUEST",
                        "acceptResponse", obj("messageKey", "MEMBERSHIP_ACCEPTED", "value", Store.str(x.json, "id")),
                        "rejectResponse", obj("messageKey", "MEMBERSHIP_REJECTED", "value", Store.str(x.json, "id"))));
        p.posts.add(0, post);
    }
}
