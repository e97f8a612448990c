// Part of the back end's small working replacement (see BackendServer): posts of a group with their comments,
// reactions, poll, survey and event answers, media, pins, reports, reminders, shares and payment requests;
// the home feed and status, and the group and persona calendars (CydadorPostService, HomeFeedApi,
// HomeCydadorStatusService, CalendarService).
package backend;

import static backend.Store.arr;
import static backend.Store.obj;

import backend.BackendServer.Call;
import backend.Store.Media;
import backend.Store.Padoq;
import backend.Store.Persona;
import backend.Store.Post;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Posts {
    private static final String POST = "cydador/{name}/post/{id}/version/{v}";

    private Posts() {
    }

    static void register(BackendServer.Router r, Store s) {
        r.on("GET", "cydador/{name}/post", c -> list(s, c));
        r.on("POST", "cydador/{name}/post", c -> create(s, c));
        r.on("GET", POST, c -> {
            Padoq p = readable(s, c);
            return Reply.ok(view(s, p, post(s, c, p, false), s.user(c)));
        });
        r.on("PUT", POST, c -> {
            Padoq p = Padoqs.member(s, c);
            Post post = editable(s, c, p, true);
            JsonObject b = c.json();
            Store.merge(post.json, b, "title", "text", "canLike", "canDislike", "canComment", "recipientRoles", "links",
                    "structuredContent", "mentions", "tags");
            if (b.has("recipients") && b.get("recipients").isJsonArray()) post.json.add("recipientIds", b.get("recipients"));
            bump(post);
            notifyEvent(s, p, post, "EVENT_UPDATED");
            return Reply.ok(view(s, p, post, s.user(c)));
        });
        r.on("DELETE", POST, c -> {
            Padoq p = Padoqs.member(s, c);
            if (deleteReply(s, c, p)) return Reply.noContent();
            Post post = editable(s, c, p, true);
            p.posts.remove(post);
            s.paymentRequests.removeIf(x -> Store.str(post.json, "id").equals(Store.str(x, "postId")));
            notifyEvent(s, p, post, "EVENT_CANCELLED");
            return Reply.noContent();
        });
        r.on("POST", POST + "/status", c -> {
            Padoq p = Padoqs.member(s, c);
            Post post = editable(s, c, p, false);
            String status = Store.str(c.json(), "status");
            if (Store.blank(status)) return Reply.error(400, "invalid_request", "status");
            post.json.addProperty("status", status);
            touch(post);
            if ("CLOSED".equals(status) && isPoll(post)) notifyEvent(s, p, post, "POLL_CLOSED");
            return Reply.noContent();
        });
        r.on("POST", POST + "/pinned", c -> {
            Padoq p = Padoqs.admin(s, c);
            Post post = post(s, c, p, false);
            post.json.addProperty("isPinned", Store.bool(c.json(), "isPinned", false));
            touch(post);
            return Reply.noContent();
        });
        r.on("POST", POST + "/reminder", c -> {
            Padoq p = Padoqs.member(s, c);
            Post post = editable(s, c, p, false);
            JsonObject b = c.json();
            List<String> to = Store.strings(b, "recipients");
            if (to.isEmpty()) {
                for (Persona x : p.personas.values()) if (visible(p, post, x) && answerOf(post, x) == null) to.add(Store.str(x.json, "id"));
            }
            String key = "PAYMENT".equals(Store.str(b, "reminderType")) ? "PAYMENT_REMINDER" : "EVENT_INVITE";
            for (String id : to) {
                Persona x = p.personas.get(id);
                if (x != null) s.notify(s.users.get(x.userId), key, params(p, post));
            }
            return Reply.noContent();
        });
        r.on("POST", POST + "/reaction", c -> {
            Padoq p = Padoqs.member(s, c);
            Post post = post(s, c, p, false);
            Persona me = Padoqs.personaOf(p, s.user(c));
            JsonObject b = c.json();
            String reaction = String.valueOf(Store.str(b, "reaction"));
            if ("NONE".equals(reaction) || "null".equals(reaction)) {
                post.reactions.remove(Store.str(me.json, "id"));
                return Reply.noContent();
            }
            if (!Store.bool(post.json, "LIKE".equals(reaction) ? "canLike" : "canDislike", false)) {
                return Reply.error(403, "access_denied", "reaction not allowed");
            }
            post.reactions.put(Store.str(me.json, "id"), obj("reaction", reaction, "anonymous", Store.bool(b, "anonymous", false),
                    "reacted", Store.now()));
            if (!me.userId.equals(post.authorUserId)) s.notify(s.users.get(post.authorUserId), "POST_REACTION", params(p, post));
            return Reply.noContent();
        });
        r.on("GET", POST + "/reaction", c -> {
            Padoq p = Padoqs.member(s, c);
            Post post = post(s, c, p, false);
            JsonObject reactions = obj("LIKE", new JsonArray(), "DISLIKE", new JsonArray());
            for (Map.Entry<String, JsonObject> e : post.reactions.entrySet()) {
                Persona x = p.personas.get(e.getKey());
                boolean anonymous = Store.bool(e.getValue(), "anonymous", false);
                JsonObject o = obj("reacted", Store.str(e.getValue(), "reacted"), "anonymous", anonymous);
                if (!anonymous && x != null) {
                    o.addProperty("personaId", Store.str(x.json, "id"));
                    o.addProperty("personaAlias", Store.str(x.json, "alias"));
                    o.addProperty("personaDisplayName", Store.str(x.json, "displayName"));
                    o.addProperty("avatarUri", Store.str(x.json, "avatarUri"));
                }
                reactions.getAsJsonArray(Store.str(e.getValue(), "reaction")).add(o);
            }
            return Reply.ok(obj("reactions", reactions));
        });
        r.on("GET", POST + "/reply", c -> {
            Padoq p = readable(s, c);
            Post post = post(s, c, p, false);
            JsonArray list = new JsonArray();
            for (JsonObject reply : post.replies) list.add(replyView(reply, Padoqs.personaOf(p, s.user(c)), p));
            return Reply.ok(obj("posts", list));
        });
        r.on("POST", POST + "/reply", c -> reply(s, c));
        r.on("PUT", POST + "/reply/{rid}/version/{rv}", c -> {
            Padoq p = Padoqs.member(s, c);
            JsonObject reply = ownReply(s, c, p);
            if (reply.get("version").getAsInt() != c.intVar("rv")) return Reply.error(409, "conflict", "reply version");
            Store.merge(reply, c.json(), "structuredContent", "text");
            reply.addProperty("version", reply.get("version").getAsInt() + 1);
            reply.addProperty("modifiedTimestamp", Store.now());
            reply.addProperty("uri", Store.str(post(s, c, p, false).json, "uri") + "/reply/" + Store.str(reply, "id")
                    + "/version/" + reply.get("version").getAsInt());
            return Reply.noContent();
        });
        r.on("DELETE", POST + "/reply/{rid}/version/{rv}", c -> {
            Padoq p = Padoqs.member(s, c);
            JsonObject reply = ownReply(s, c, p);
            post(s, c, p, false).replies.remove(reply);
            return Reply.noContent();
        });
        r.on("POST", POST + "/reply/{rid}/version/{rv}/report", c -> {
            Padoq p = Padoqs.member(s, c);
            for (JsonObject reply : post(s, c, p, false).replies) {
                if (c.var("rid").equals(Store.str(reply, "id"))) reply.addProperty("reports", (reply.has("reports") ? reply.get("reports").getAsInt() : 0) + 1);
            }
            return Reply.noContent();
        });
        r.on("POST", POST + "/cash-payment", c -> settle(s, c, "payers", "PAID"));
        r.on("POST", POST + "/refund", c -> settle(s, c, "recipients", "DECLINED"));
        r.on("POST", POST + "/report", c -> {
            Padoq p = Padoqs.member(s, c);
            Post post = post(s, c, p, false);
            post.reports++;
            for (Persona a : p.personas.values()) if (a.hasRole("admin")) s.notify(s.users.get(a.userId), "POST_REPORTED", params(p, post));
            return Reply.noContent();
        });
        r.on("POST", POST + "/media", c -> {
            Padoq p = Padoqs.member(s, c);
            Post post = editable(s, c, p, false);
            JsonObject attachment = c.json();
            JsonArray attachments = post.json.getAsJsonArray("attachments");
            if (attachments.size() >= Store.integer(p.details, "attachmentLimit", 10)) return Reply.error(400, "invalid_request", "attachmentLimit");
            Media m = s.newMedia(attachment);
            JsonObject entry = s.mediaJson(m, attachment);
            attachments.add(entry);
            m.onDelete = () -> attachments.remove(entry);
            touch(post);
            return s.uploadSlot(m, attachment);
        });
        // A reply's pictures (a form reply's photos), as a post's: on the reply, its upload slot answered.
        r.on("POST", POST + "/reply/{rid}/version/{rv}/media", c -> {
            JsonArray attachments = ownReply(s, c, Padoqs.member(s, c)).getAsJsonArray("attachments");
            Media m = s.newMedia(c.json());
            JsonObject entry = s.mediaJson(m, c.json());
            attachments.add(entry);
            m.onDelete = () -> attachments.remove(entry);
            return s.uploadSlot(m, c.json());
        });
        r.on("POST", "cydador/{name}/post-share", c -> {
            Padoq target = Padoqs.member(s, c);
            User u = s.user(c);
            String id = Store.str(c.json(), "postId");
            for (Padoq p : s.padoqs.values()) {
                for (Post original : p.posts) {
                    if (!String.valueOf(id).equals(Store.str(original.json, "id")) || !Padoqs.isMember(p, u)) continue;
                    JsonObject b = obj("title", Store.str(original.json, "title"), "text", Store.str(original.json, "text"),
                            "type", "BASIC", "links", arr(obj("uri", Store.str(original.json, "uri"), "title", Store.str(original.json, "title"))));
                    Post shared = newPost(s, target, u, b, false);
                    shared.json.getAsJsonObject("metadata").addProperty("sharedFrom", Store.str(original.json, "uri"));
                    return Reply.noContent();
                }
            }
            return Reply.error(404, "not_found", "post");
        });
        r.on("POST", "cydador/{name}/payment", c -> {
            Padoq p = Padoqs.padoq(s, c);
            Persona me = Padoqs.personaOf(p, s.user(c));
            if (me == null || !(me.hasRole("admin") || me.hasRole("treasurer"))) return Reply.error(403, "access_denied", "not a treasurer");
            JsonObject b = c.json();
            JsonObject money = Store.child(b, "paymentDetails");
            String recipient = Store.str(b, "recipient");
            Persona to = recipient == null ? null : p.personas.containsKey(recipient) ? p.personas.get(recipient) : Padoqs.byAlias(p, recipient);
            if (to == null || money == null || Store.integer(money, "amount", 0) <= 0) return Reply.error(400, "invalid_request", "recipient and amount");
            // The request is a payment request post to its recipient, as every request the app lists has its post.
            JsonObject post = obj("type", "PAYMENT_RQ", "recipients", arr(Store.str(to.json, "id")), "structuredContent",
                    obj("amount", Store.integer(money, "amount", 0), "currencyCode", Store.str(money, "currencyCode")));
            Store.merge(post, b, "title", "text");
            newPost(s, p, s.user(c), post, false);
            return Reply.noContent();
        });

        r.on("GET", "home/feed", c -> {
            User u = s.user(c);
            String filter = c.param("filter");
            String search = Store.blank(c.param("search")) ? null : c.param("search").toLowerCase(Locale.ROOT);
            List<JsonObject> feed = new ArrayList<>();
            for (Padoq p : s.padoqs.values()) {
                if (!Padoqs.isMember(p, u)) continue;
                Persona me = Padoqs.personaOf(p, u);
                for (Post post : p.posts) {
                    if (!Store.bool(post.json, "showInFeed", true) || !visible(p, post, me)) continue;
                    if (!Store.blank(filter) && !"ALL".equalsIgnoreCase(filter) && !"score".equalsIgnoreCase(filter) && !filter.equalsIgnoreCase(Store.str(post.json, "type"))
                            && !filter.equalsIgnoreCase(Store.str(post.json, "subType"))) continue;
                    if (search != null && !(String.valueOf(Store.str(post.json, "title")) + " " + Store.str(post.json, "text"))
                            .toLowerCase(Locale.ROOT).contains(search)) continue;
                    feed.add(view(s, p, post, u));
                }
            }
            feed.sort((a, b) -> Store.str(b, "posted").compareTo(Store.str(a, "posted")));
            // filter=score is the timeline's order (highest score first, the newest first among equals), not a post type.
            if ("score".equalsIgnoreCase(filter)) feed.sort((a, b) -> Integer.compare(Store.integer(b, "score", 0), Store.integer(a, "score", 0)));
            return Reply.ok(obj("posts", arr(feed)));
        });
        r.on("GET", "home/cydador/status", c -> {
            User u = s.user(c);
            JsonArray statuses = new JsonArray();
            for (Padoq p : s.padoqs.values()) {
                if (!Padoqs.isMember(p, u)) continue;
                String last = Store.str(p.details, "created");
                for (Post post : p.posts) if (Store.str(post.json, "modifiedTimestamp").compareTo(last) > 0) last = Store.str(post.json, "modifiedTimestamp");
                statuses.add(obj("cydadorName", p.name(), "lastUpdated", last, "isNew", Store.millis(last) > u.lastStatusCheck));
            }
            u.lastStatusCheck = System.currentTimeMillis();
            return Reply.ok(obj("statuses", statuses));
        });
        r.on("GET", "cydador/{name}/persona/{alias}/calendar", c -> {
            Padoq p = Padoqs.member(s, c);
            Persona x = Padoqs.byAlias(p, c.var("alias"));
            if (x == null) return Reply.error(404, "not_found", "persona");
            List<Post> events = new ArrayList<>();
            for (Post post : p.posts) {
                JsonObject answer = answerOf(post, x);
                if (x.userId.equals(post.authorUserId) || (answer != null && attending(answer))
                        || Store.strings(post.json, "recipientIds").contains(Store.str(x.json, "alias"))) events.add(post);
            }
            return calendar(c, events, p);
        });
    }

    /** GET cydador/{name}/post/: the posts the caller may see, filtered as the query asks, or its events as iCalendar. */
    private static Reply list(Store s, Call c) {
        Padoq p = Padoqs.padoq(s, c);
        User u = s.userOrNull(c);
        boolean member = Padoqs.isMember(p, u);
        if (!member && !Padoqs.isPublic(p)) throw Reply.fail(403, "access_denied", "not a member");
        if ("admin".equals(c.param("role"))) Padoqs.admin(s, c);
        Persona me = Padoqs.personaOf(p, u);
        if (c.wantsCalendar()) return calendar(c, p.posts, p);
        Long from = Store.millis(c.param("from"));
        Long to = Store.millis(c.param("to"));
        List<JsonObject> out = new ArrayList<>();
        for (Post post : p.posts) {
            JsonObject j = post.json;
            if (member ? !visible(p, post, me) : !j.getAsJsonArray("recipientIds").isEmpty()) continue;
            long modified = Store.millis(Store.str(j, "modifiedTimestamp"));
            if ((from != null && modified < from) || (to != null && modified > to)) continue;
            if (!matches(c.param("postType"), Store.str(j, "type")) || !matches(c.param("postStatus"), Store.str(j, "status"))
                    || !matches(c.param("subType"), Store.str(j, "subType"))
                    || !matches(c.param("extType"), Store.str(Store.child(j, "metadata"), "extType"))) continue;
            if (c.param("tag") != null && !Store.strings(j, "tags").contains(c.param("tag"))) continue;
            if (!c.params("id").isEmpty() && !c.params("id").contains(Store.str(j, "id"))) continue;
            if (!c.params("xid").isEmpty() && !c.params("xid").contains(Store.str(Store.child(j, "structuredContent"), "externalId"))) continue;
            out.add(view(s, p, post, u));
        }
        return Reply.ok(obj("posts", arr(out)));
    }

    /** POST cydador/{name}/post/ with a StructuredItem, a Post or (role=admin) a ReferenceRequest. */
    private static Reply create(Store s, Call c) {
        Padoq p = Padoqs.member(s, c);
        User u = s.user(c);
        boolean asAdmin = "admin".equals(c.param("role"));
        if (asAdmin) Padoqs.admin(s, c);
        JsonObject b = c.json();
        String type = Store.str(b, "type") == null ? "BASIC" : Store.str(b, "type");
        if (!asAdmin && !Padoqs.personaOf(p, u).hasRole("admin") && !Store.strings(p.details, "permittedPostTypes").contains(type)) {
            return Reply.error(403, "access_denied", "post type " + type);
        }
        if (b.has("reference")) {
            JsonObject content = Store.child(b, "structuredContent") == null ? new JsonObject() : Store.child(b, "structuredContent");
            content.add("reference", b.get("reference"));
            b.add("structuredContent", content);
        }
        Post post = newPost(s, p, u, b, asAdmin);
        if (c.param("extType") != null) post.json.getAsJsonObject("metadata").addProperty("extType", c.param("extType"));
        return Reply.created(view(s, p, post, u)).header("Location", Store.str(post.json, "uri"));
    }

    private static Post newPost(Store s, Padoq p, User u, JsonObject b, boolean asAdmin) {
        Persona me = Padoqs.personaOf(p, u);
        Post post = new Post();
        post.authorUserId = u.id;
        String id = s.newId("post");
        String now = Store.now();
        JsonObject j = obj("id", id, "title", "", "text", "", "type", "BASIC", "posted", now, "effectiveTimestamp", now,
                "modifiedTimestamp", now, "authorId", Store.str(me.json, "id"), "authorDisplayName", Store.str(me.json, "displayName"),
                "authorAvatarUri", Store.str(me.json, "avatarUri"), "cydadorName", p.name(), "recipientIds", new JsonArray(),
                "recipientRoles", new JsonArray(), "canLike", true, "canDislike", false, "canComment", true, "isAdmin", asAdmin,
                "version", 1, "links", new JsonArray(), "actionedStructuredContent", new JsonArray(), "mentions", new JsonArray(),
                "tags", new JsonArray(), "attachments", new JsonArray(), "status", "OPEN", "isPinned", false, "shareUris", new JsonArray(),
                "metadata", new JsonObject(), "showInFeed", true);
        Store.merge(j, b, "title", "text", "type", "canLike", "canDislike", "canComment", "display", "recipientRoles", "links",
                "structuredContent", "mentions", "tags", "showInFeed", "subType");
        if (b.has("recipients") && b.get("recipients").isJsonArray()) j.add("recipientIds", b.get("recipients"));
        String uri = s.apiBase + "cydador/" + p.name() + "/post/" + id + "/version/1";
        j.addProperty("uri", uri);
        j.addProperty("replyLocation", uri + "/reply/");
        post.json = j;
        p.posts.add(0, post);
        s.activity(u, "MEMBER_POST", params(p, post));
        String type = Store.str(j, "type");
        String key = "EVENT".equals(type) ? "EVENT_INVITE" : isPoll(post) ? "POLL_POSTED" : asAdmin ? "ADMIN_POST" : "MEMBER_POST";
        for (Persona x : p.personas.values()) {
            if (x.userId.equals(u.id) || !visible(p, post, x)) continue;
            boolean mentioned = Store.strings(j, "mentions").contains(Store.str(x.json, "alias"))
                    || Store.strings(j, "mentions").contains(Store.str(x.json, "id"));
            s.notify(s.users.get(x.userId), mentioned ? "MENTION" : key, params(p, post));
        }
        JsonObject content = Store.child(j, "structuredContent");
        int amount = Store.integer(content, "amount", 0);
        if (amount > 0 && Store.str(content, "currencyCode") != null) {
            for (String rid : Store.strings(j, "recipientIds")) {
                Persona to = p.personas.get(rid);
                if (to != null) request(s, p, to, post, Store.str(j, "title"), Store.str(j, "text"), amount, Store.str(content, "currencyCode"));
            }
        }
        return post;
    }

    /**
     * Comments and answers: a persona's later answer to a poll, survey or event replaces its earlier one; each payment
     * (PAYMENT_RS) stays, as one of the persona's orders.
     */
    private static Reply reply(Store s, Call c) {
        Padoq p = Padoqs.member(s, c);
        Post post = post(s, c, p, false);
        Persona me = Padoqs.personaOf(p, s.user(c));
        if (!visible(p, post, me)) return Reply.error(403, "access_denied", "not a recipient");
        JsonObject b = c.json();
        String type = Store.str(b, "type") == null ? "COMMENT" : Store.str(b, "type");
        boolean answer = (!"COMMENT".equals(type) && b.has("structuredContent")) || response(b) != null;
        if (!answer && !Store.bool(post.json, "canComment", true)) return Reply.error(403, "access_denied", "comments closed");
        if (answer && "CLOSED".equals(Store.str(post.json, "status"))) return Reply.error(403, "access_denied", "closed");
        if (answer && !"PAYMENT_RS".equals(type)) {
            JsonObject previous = answerOf(post, me);
            if (previous != null) post.replies.remove(previous);
        }
        String id = s.newId("reply");
        String now = Store.now();
        JsonObject reply = obj("id", id, "status", "OPEN", "text", "", "modifiedTimestamp", now, "posted", now,
                "authorId", Store.str(me.json, "id"), "authorDisplayName", Store.str(me.json, "displayName"),
                "authorAvatarUri", Store.str(me.json, "avatarUri"), "type", type, "version", 1, "attachments", new JsonArray(),
                "links", new JsonArray(), "mentions", new JsonArray(), "canLike", false, "canDislike", false, "canComment", false,
                "likeCount", 0, "dislikeCount", 0, "uri", Store.str(post.json, "uri") + "/reply/" + id + "/version/1");
        Store.merge(reply, b, "text", "structuredContent", "links", "mentions", "refersTo", "refersToVersion", "action");
        post.replies.add(reply);
        if ("PAYMENT_RS".equals(type) && s.paymentsTaken) Payments.received(s, p, post, me, Store.child(b, "structuredContent"));
        // Her answer with a payment request's reject response (its value or message key) declines her outstanding request of it.
        for (JsonObject r : s.paymentRequests) {
            if (List.of("DECLINE", "action.decline.label").contains(String.valueOf(response(b))) && Store.str(post.json, "id").equals(Store.str(r, "postId"))
                    && Store.str(me.json, "id").equals(Store.str(r, "payerPersonaId")) && "OUTSTANDING".equals(Store.str(r, "status"))) {
                r.addProperty("status", "DECLINED");
                r.addProperty("updatedAt", now);
            }
        }
        if (!me.userId.equals(post.authorUserId)) {
            String key = answer ? ("EVENT".equals(Store.str(post.json, "type")) ? "EVENT_ACCEPTED" : "POLL_RESPONSE") : "POST_COMMENT";
            s.notify(s.users.get(post.authorUserId), key, params(p, post));
        }
        return Reply.created(replyView(reply, me, p));
    }

    /** Marks the post's payment requests of the given personas (cash received, or refunded). */
    private static Reply settle(Store s, Call c, String field, String status) {
        Padoq p = Padoqs.padoq(s, c);
        Persona me = Padoqs.personaOf(p, s.user(c));
        if (me == null || !(me.hasRole("admin") || me.hasRole("treasurer"))) return Reply.error(403, "access_denied", "not a treasurer");
        Post post = post(s, c, p, false);
        List<String> personas = Store.strings(c.json(), field);
        int changed = 0;
        for (JsonObject request : s.paymentRequests) {
            if (Store.str(post.json, "id").equals(Store.str(request, "postId")) && personas.contains(Store.str(request, "payerPersonaId"))) {
                request.addProperty("status", status);
                request.addProperty("updatedAt", Store.now());
                changed++;
            }
        }
        return changed == 0 ? Reply.error(404, "not_found", "payment request") : Reply.noContent();
    }

    static void request(Store s, Padoq p, Persona to, Post post, String title, String text, int amount, String currency) {
        JsonObject r = obj("postId", post == null ? s.newId("pay") : Store.str(post.json, "id"), "cydadorName", p.name(),
                "payer", Store.str(to.json, "alias"), "payerId", Store.str(to.json, "id"), "amount", amount, "currency", currency,
                "requestedAt", Store.now(), "updatedAt", Store.now(), "status", "OUTSTANDING",
                "postUri", post == null ? null : Store.str(post.json, "uri"), "title", title, "description", text,
                "payerPersonaId", Store.str(to.json, "id"), "payerUserId", to.userId);
        s.paymentRequests.add(r);
        s.notify(s.users.get(to.userId), "PAYMENT_REQUESTED", obj("cydadorName", p.name(), "amount", amount, "currency", currency,
                "title", title, "postId", Store.str(r, "postId")));
    }

    /** The ApiPostDetails shape of a post as the given user sees it. */
    static JsonObject view(Store s, Padoq p, Post post, User viewer) {
        JsonObject v = post.json.deepCopy();
        JsonObject event = "EVENT".equals(Store.str(v, "type")) ? Store.child(v, "structuredContent") : null;
        // The app reads every event's currency, a free one's too: an event set with none has the default one.
        if (event != null && !event.has("currencyCode")) event.addProperty("currencyCode", "GBP");
        Persona me = Padoqs.personaOf(p, viewer);
        boolean admin = me != null && me.hasRole("admin");
        boolean author = viewer != null && viewer.id.equals(post.authorUserId);
        int likes = 0;
        int dislikes = 0;
        for (JsonObject r : post.reactions.values()) {
            if ("LIKE".equals(Store.str(r, "reaction"))) likes++;
            else dislikes++;
        }
        int comments = 0;
        for (JsonObject r : post.replies) if ("COMMENT".equals(Store.str(r, "type")) && response(r) == null) comments++;
        JsonObject mine = me == null ? null : post.reactions.get(Store.str(me.json, "id"));
        v.addProperty("reaction", mine == null ? "NONE" : Store.str(mine, "reaction"));
        v.addProperty("likeCount", likes);
        v.addProperty("dislikeCount", dislikes);
        v.addProperty("commentCount", comments);
        v.addProperty("score", likes - dislikes);
        v.addProperty("editable", author || admin);
        v.addProperty("deletable", author || admin);
        v.addProperty("isContributor", author);
        // New to a member until she has seen the post at its current version (POST .../seen/, PostExtras).
        v.addProperty("isNew", me != null && !author && !post.seenBy.contains(viewer.id + "#" + Store.str(post.json, "version")));
        v.addProperty("authorAvatarUri", Store.str(v, "authorAvatarUri") == null ? "" : Store.str(v, "authorAvatarUri"));
        boolean edit = author || admin;
        v.add("editPermissions", obj("title", edit, "text", edit, "canComment", edit, "canLike", edit, "canDislike", edit,
                "recipients", edit, "recipientRoles", edit, "fileUploads", edit, "imageUploads", edit, "amount", edit,
                "quantity", edit, "frequency", edit, "mandatory", edit, "allowMultiple", edit, "info", edit, "location", edit,
                "durationBounds", edit));
        if (isPoll(post) || "EVENT".equals(Store.str(post.json, "type"))) v.add("replySummary", summary(p, post));
        // A poll or event asks each member for her answer until she has given it: its action, which her answer sends back as its parent.
        if (me != null && (isPoll(post) || "EVENT".equals(Store.str(post.json, "type"))) && answerOf(post, me) == null) {
            v.add("action", obj("type", Store.str(post.json, "type"), "messageKey", "post_action_answer",
                    "acceptResponse", obj("messageKey", "ACCEPT", "value", "ACCEPT"), "rejectResponse", obj("messageKey", "REJECT", "value", "REJECT")));
        }
        // A payment request asks each member it is for to pay it while her request of it is outstanding.
        if (me != null && s.paymentRequests.stream().anyMatch(r -> Store.str(post.json, "id").equals(Store.str(r, "postId"))
                && Store.str(me.json, "id").equals(Store.str(r, "payerPersonaId")) && "OUTSTANDING".equals(Store.str(r, "status")))) {
            v.add("action", obj("type", "PAYMENT_RQ", "messageKey", "post_action_answer", "acceptResponse",
                    obj("messageKey", "action.pay.label", "value", "PAY"), "rejectResponse", obj("messageKey", "action.decline.label", "value", "DECLINE")));
        }
        // A payment request carries its payments (PAYMENT_RS replies) with their payers: accepted once the payer's request of it is paid.
        if ("PAYMENT_RQ".equals(Store.str(post.json, "type"))) {
            JsonArray payments = new JsonArray();
            for (JsonObject reply : post.replies) {
                if (!"PAYMENT_RS".equals(Store.str(reply, "type"))) continue;
                boolean paid = s.paymentRequests.stream().anyMatch(r -> Store.str(post.json, "id").equals(Store.str(r, "postId"))
                        && Store.str(reply, "authorId").equals(Store.str(r, "payerPersonaId")) && "PAID".equals(Store.str(r, "status")));
                payments.add(obj("authorId", Store.str(reply, "authorId"), "author", Store.str(reply, "authorDisplayName"),
                        "response", paid ? "ACCEPT" : "REJECT", "structuredContent", Store.child(reply, "structuredContent")));
            }
            v.add("actionedStructuredContent", payments);
        }
        v.getAsJsonObject("metadata").addProperty("reports", admin ? post.reports : 0);
        return v;
    }

    /** Counts the answers of a poll, survey or event. */
    private static JsonObject summary(Padoq p, Post post) {
        Map<String, JsonObject> options = new LinkedHashMap<>();
        JsonArray attendees = new JsonArray();
        JsonArray absentees = new JsonArray();
        int total = 0;
        double sum = 0;
        int numeric = 0;
        boolean event = "EVENT".equals(Store.str(post.json, "type"));
        // A rating is a VOTE post whose content is a RatingPayload: its summary is the mean of the stars given.
        boolean rating = "RatingPayload".equals(Store.str(Store.child(post.json, "structuredContent"), "type"));
        boolean vote = "VOTE".equals(Store.str(post.json, "type")) && !rating;
        // A vote's summary lists each of its options, voted on or not.
        JsonObject asked = vote ? Store.child(Store.child(post.json, "structuredContent"), "option") : null;
        if (asked != null && asked.get("options") != null && asked.get("options").isJsonArray()) for (JsonElement o : asked.getAsJsonArray("options"))
            options.put(o.getAsString(), obj("label", o.getAsString(), "voters", new JsonArray(), "count", 0));
        for (JsonObject reply : post.replies) {
            JsonObject content = Store.child(reply, "structuredContent");
            if (content == null && !(event && response(reply) != null)) continue;
            Persona x = p.personas.get(Store.str(reply, "authorId"));
            JsonObject who = obj("alias", x == null ? null : Store.str(x.json, "alias"), "id", Store.str(reply, "authorId"));
            if (event) {
                JsonObject entry = obj("id", Store.str(reply, "authorId"), "alias", Store.str(who, "alias"),
                        "quantity", Store.integer(content, "quantity", 1));
                (attending(reply) ? attendees : absentees).add(entry);
                continue;
            }
            List<JsonObject> answers = new ArrayList<>();
            if (Store.child(content, "option") != null) answers.add(Store.child(content, "option"));
            JsonElement qs = content.get("questions");
            if (qs != null && qs.isJsonArray()) for (JsonElement q : qs.getAsJsonArray()) answers.add(q.getAsJsonObject());
            for (JsonObject a : answers) {
                String label = String.valueOf(Store.str(a, "label"));
                String value = Store.str(a, "answer");
                if (vote) {
                    // A vote counts under each option chosen (one, or a checklist's several).
                    JsonElement chosen = a.get("answer");
                    List<String> names = new ArrayList<>();
                    if (chosen != null && chosen.isJsonArray()) for (JsonElement e : chosen.getAsJsonArray()) names.add(e.getAsString());
                    else if (chosen != null && !chosen.isJsonNull()) names.add(chosen.getAsString());
                    for (String name : names) {
                        JsonObject option = options.computeIfAbsent(name, k -> obj("label", k, "voters", new JsonArray(), "count", 0));
                        option.getAsJsonArray("voters").add(who);
                        option.addProperty("count", option.get("count").getAsInt() + 1);
                        total++;
                    }
                    continue;
                }
                JsonObject option = options.computeIfAbsent(label, k -> obj("label", k, "responses", new JsonArray(),
                        "voters", new JsonArray(), "count", 0, "percentage", 0));
                option.getAsJsonArray("responses").add(obj("answer", value, "respondent", who));
                option.getAsJsonArray("voters").add(who);
                option.addProperty("count", option.get("count").getAsInt() + 1);
                total++;
                try {
                    sum += Double.parseDouble(String.valueOf(value));
                    numeric++;
                } catch (NumberFormatException ignored) {
                    // not a rating
                }
            }
        }
        // An option's percentage is in hundredths of a per cent, as the app reads it (ApiPollSummaryOption.toVoteSummaryOption).
        for (JsonObject option : options.values()) option.addProperty("percentage", total == 0 ? 0 : option.get("count").getAsInt() * 10000 / total);
        // The summary's type names its payload as the app reads it; a rating's mean is in tenths of a star.
        String type = vote ? "VoteSummaryPayload" : rating ? "RatingSummaryPayload" : "SURVEY".equals(Store.str(post.json, "type"))
                ? "SurveySummaryPayload" : Store.str(post.json, "type");
        return obj("type", type, "mean", numeric == 0 ? null : (int) Math.round(sum * 10 / numeric),
                "options", arr(new ArrayList<>(options.values())), "attendees", attendees, "absentees", absentees);
    }

    private static JsonObject replyView(JsonObject reply, Persona viewer, Padoq p) {
        JsonObject v = reply.deepCopy();
        boolean mine = viewer != null && Store.str(viewer.json, "id").equals(Store.str(reply, "authorId"));
        v.addProperty("editable", mine);
        v.addProperty("deletable", mine || (viewer != null && viewer.hasRole("admin")));
        return v;
    }

    private static Reply calendar(Call c, List<Post> posts, Padoq p) {
        Long from = Store.millis(c.param("from"));
        Long to = Store.millis(c.param("to"));
        List<String[]> events = new ArrayList<>();
        for (Post post : posts) {
            JsonObject content = Store.child(post.json, "structuredContent");
            Long start = Store.millis(Store.str(content, "start"));
            if (start == null || (from != null && start < from) || (to != null && start > to)) continue;
            events.add(new String[]{Store.str(post.json, "id"), Store.str(content, "start"), Store.str(content, "end"),
                    Store.str(post.json, "title"), Store.str(post.json, "id"), Store.str(content, "location"),
                    alias(p.personas.get(Store.str(post.json, "authorId"))), String.join(",", Store.strings(post.json, "recipientIds")),
                    Store.str(post.json, "uri"), String.valueOf(post.json.get("version").getAsInt() - 1)});
        }
        return Reply.text("text/calendar; charset=utf-8", Account.ical(events));
    }

    private static String alias(Persona x) {
        return x == null ? null : Store.str(x.json, "alias");
    }

    private static JsonObject answerOf(Post post, Persona x) {
        for (JsonObject reply : post.replies) {
            if (Store.str(x.json, "id").equals(Store.str(reply, "authorId")) && (!"COMMENT".equals(Store.str(reply, "type")) || response(reply) != null)) return reply;
        }
        return null;
    }

    /** The response to the post's action that a reply gives (ACCEPT or REJECT), if any. */
    private static String response(JsonObject reply) {
        return Store.str(Store.child(reply, "action"), "response");
    }

    /** An event answer counts as attending unless it rejects the event's action or its option's answer says no. */
    private static boolean attending(JsonObject reply) {
        if ("REJECT".equals(response(reply))) return false;
        JsonObject content = Store.child(reply, "structuredContent");
        String answer = String.valueOf(Store.str(Store.child(content, "option"), "answer")).toUpperCase(Locale.ROOT);
        return !(answer.equals("NO") || answer.equals("FALSE") || answer.equals("NOT_ATTENDING") || answer.equals("DECLINED"));
    }

    private static boolean isPoll(Post post) {
        String type = Store.str(post.json, "type");
        return "VOTE".equals(type) || "SURVEY".equals(type) || "FORM".equals(type);
    }

    /** A post with recipients or recipient roles is seen only by them, its author and the admins. */
    static boolean visible(Padoq p, Post post, Persona x) {
        List<String> ids = Store.strings(post.json, "recipientIds");
        List<String> roles = Store.strings(post.json, "recipientRoles");
        // A non-member sees a public group's posts that are addressed to everyone.
        if (x == null) return Padoqs.isPublic(p) && ids.isEmpty() && roles.isEmpty();
        if (x.userId.equals(post.authorUserId) || x.hasRole("admin")) return true;
        if (ids.isEmpty() && roles.isEmpty()) return true;
        if (ids.contains(Store.str(x.json, "id"))) return true;
        for (String role : roles) if (x.hasRole(role)) return true;
        return false;
    }

    /** The group of the call, for reading its posts: a public group's are open to anyone signed in (their preview). */
    private static Padoq readable(Store s, Call c) {
        Padoq p = Padoqs.padoq(s, c);
        return Padoqs.isPublic(p) ? p : Padoqs.member(s, c);
    }

    static Post post(Store s, Call c, Padoq p, boolean currentVersionOnly) {
        for (Post post : p.posts) {
            if (!c.var("id").equals(Store.str(post.json, "id"))) continue;
            if (!visible(p, post, Padoqs.personaOf(p, s.user(c)))) throw Reply.fail(404, "not_found", "post");
            if (currentVersionOnly && post.json.get("version").getAsInt() != c.intVar("v")) throw Reply.fail(409, "conflict", "post version");
            return post;
        }
        throw Reply.fail(404, "not_found", "post");
    }

    /** The post of the call, which the caller wrote or administers; with checkVersion, at its current version. */
    static Post editable(Store s, Call c, Padoq p, boolean checkVersion) {
        Post post = post(s, c, p, checkVersion);
        User u = s.user(c);
        if (!u.id.equals(post.authorUserId) && !Padoqs.personaOf(p, u).hasRole("admin")) throw Reply.fail(403, "access_denied", "not the author");
        return post;
    }

    /** A reply addressed as a post of its own (its id and version), as the app's comment list deletes it: false when none has the id. */
    private static boolean deleteReply(Store s, Call c, Padoq p) {
        Persona me = Padoqs.personaOf(p, s.user(c));
        for (Post post : p.posts) for (JsonObject reply : post.replies) {
            if (!c.var("id").equals(Store.str(reply, "id"))) continue;
            if (!Store.str(me.json, "id").equals(Store.str(reply, "authorId")) && !me.hasRole("admin")) throw Reply.fail(403, "access_denied", "not yours");
            if (reply.get("version").getAsInt() != c.intVar("v")) throw Reply.fail(409, "conflict", "reply version");
            return post.replies.remove(reply);
        }
        return false;
    }

    private static JsonObject ownReply(Store s, Call c, Padoq p) {
        Persona me = Padoqs.personaOf(p, s.user(c));
        for (JsonObject reply : post(s, c, p, false).replies) {
            if (!c.var("rid").equals(Store.str(reply, "id"))) continue;
            if (!Store.str(me.json, "id").equals(Store.str(reply, "authorId")) && !me.hasRole("admin")) throw Reply.fail(403, "access_denied", "not yours");
            return reply;
        }
        throw Reply.fail(404, "not_found", "reply");
    }

    private static void bump(Post post) {
        int version = post.json.get("version").getAsInt() + 1;
        String uri = Store.str(post.json, "uri");
        uri = uri.substring(0, uri.lastIndexOf('/') + 1) + version;
        post.json.addProperty("version", version);
        post.json.addProperty("uri", uri);
        post.json.addProperty("replyLocation", uri + "/reply/");
        post.json.addProperty("modifiedTimestamp", Store.now());
    }

    static void touch(Post post) {
        post.json.addProperty("modifiedTimestamp", Store.now());
    }

    private static void notifyEvent(Store s, Padoq p, Post post, String key) {
        if (!"EVENT".equals(Store.str(post.json, "type")) && !key.startsWith("POLL")) return;
        for (Persona x : p.personas.values()) {
            if (!x.userId.equals(post.authorUserId) && visible(p, post, x)) s.notify(s.users.get(x.userId), key, params(p, post));
        }
    }

    private static JsonObject params(Padoq p, Post post) {
        return obj("cydadorId", p.name(), "cydadorName", p.name(), "postId", Store.str(post.json, "id"),
                "postUri", Store.str(post.json, "uri"), "title", Store.str(post.json, "title"), "postType", Store.str(post.json, "type"),
                "memberName", Store.str(post.json, "authorDisplayName"), "actorId", Store.str(post.json, "authorId"));
    }

    private static boolean matches(String wanted, String actual) {
        return wanted == null || wanted.equalsIgnoreCase(String.valueOf(actual));
    }
}
