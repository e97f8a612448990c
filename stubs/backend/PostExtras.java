// Part of the back end's small working replacement (see BackendServer): what is done to a post besides reading,
// editing and answering it (CydadorPostService): a member marks it seen, its author or an admin adds and removes the
// members it is for (with a payment request, theirs come and go with them), and makes and deletes its share (short)
// link; an admin boosts it.
package backend;

import static backend.Store.obj;

import backend.BackendServer.Call;
import backend.Store.Padoq;
import backend.Store.Persona;
import backend.Store.Post;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class PostExtras {
    private static final String POST = "cydador/{name}/post/{id}/version/{v}";

    private PostExtras() {
    }

    static void register(BackendServer.Router r, Store s) {
        r.on("POST", POST + "/seen", c -> {
            Padoq p = Padoqs.member(s, c);
            Posts.post(s, c, p, false).seenBy.add(s.user(c).id + "#" + c.intVar("v"));
            return Reply.noContent();
        });
        // An admin boosts a post: it is marked boosted and counts as changed now.
        r.on("POST", POST + "/boost", c -> {
            Post post = Posts.post(s, c, Padoqs.admin(s, c), false);
            post.json.addProperty("isBoosted", true);
            Posts.touch(post);
            return Reply.noContent();
        });
        r.on("POST", POST + "/participants", c -> participants(s, c, true));
        r.on("DELETE", POST + "/participants", c -> participants(s, c, false));
        // The share link of a post: asked for at the group's own address (its uri), deleted at the link itself.
        r.on("POST", "cydador/{name}", c -> {
            Padoq p = Padoqs.member(s, c);
            String postId = Store.str(c.json(), "postId");
            Post post = linked(p, postId);
            if (post == null || !Posts.visible(p, post, Padoqs.personaOf(p, s.user(c)))) return Reply.error(404, "not_found", "post");
            JsonArray links = post.json.getAsJsonArray("shareUris");
            if (links.isEmpty()) {
                String code = s.secret().substring(0, 10);
                s.shortLinks.put(code, new String[]{p.name(), postId});
                links.add(s.apiBase + "s/" + code);
            }
            return Reply.created(obj("postId", postId, "shortLink", links.get(0).getAsString()));
        });
        r.on("DELETE", "s/{code}", c -> {
            String[] target = s.shortLinks.get(c.var("code"));
            if (target == null) return Reply.error(404, "not_found", "link");
            c.vars.put("name", target[0]);
            c.vars.put("id", target[1]);
            Padoq p = Padoqs.member(s, c);
            Post post = Posts.editable(s, c, p, false);
            s.shortLinks.remove(c.var("code"));
            JsonArray links = post.json.getAsJsonArray("shareUris");
            for (int i = links.size() - 1; i >= 0; i--) if (links.get(i).getAsString().endsWith("/s/" + c.var("code"))) links.remove(i);
            return Reply.noContent();
        });
    }

    private static Post linked(Padoq p, String postId) {
        for (Post x : p.posts) if (x.json.get("id").getAsString().equals(postId)) return x;
        return null;
    }

    /**
     * Adds or removes members (persona ids or aliases) of the post's recipients. Adding an unknown member answers 400
     * with its advice, one already there 409; removing one who is not a recipient 404. A payment request post asks
     * the added members to pay and drops the outstanding requests of the removed ones.
     */
    private static Reply participants(Store s, Call c, boolean add) {
        Padoq p = Padoqs.member(s, c);
        Post post = Posts.editable(s, c, p, false);
        JsonArray recipients = post.json.getAsJsonArray("recipientIds");
        List<Persona> members = new ArrayList<>();
        for (String id : Store.strings(c.json(), "memberIds")) {
            Persona x = p.personas.containsKey(id) ? p.personas.get(id) : Padoqs.byAlias(p, id);
            if (x == null) return Reply.error(400, "invalid_request", id).header("x-cydador-advice", "Not a member of this group: " + id);
            boolean there = recipients.contains(x.json.get("id"));
            if (add && there) return Reply.error(409, "conflict", "already a participant: " + id);
            if (!add && !there) return Reply.error(404, "not_found", "not a participant: " + id);
            members.add(x);
        }
        if (members.isEmpty()) return Reply.error(400, "invalid_request", "memberIds").header("x-cydador-advice", "No members given");
        JsonObject content = Store.child(post.json, "structuredContent");
        int amount = Store.integer(content, "amount", 0);
        String currency = Store.str(content, "currencyCode");
        for (Persona x : members) {
            JsonElement id = x.json.get("id");
            if (add) {
                recipients.add(id);
                if (amount > 0 && currency != null) {
                    Posts.request(s, p, x, post, Store.str(post.json, "title"), Store.str(post.json, "text"), amount, currency);
                }
            } else {
                recipients.remove(id);
                s.paymentRequests.removeIf(q -> Store.str(post.json, "id").equals(Store.str(q, "postId"))
                        && id.getAsString().equals(Store.str(q, "payerPersonaId")) && "OUTSTANDING".equals(Store.str(q, "status")));
            }
        }
        Posts.touch(post);
        return Reply.noContent();
    }
}
