// Part of the back end's small working replacement (see BackendServer): the state it keeps in memory, and the
// helpers that its handlers share (JSON, time, ids, the caller's identity, media slots, notifications).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            .withZone(ZoneOffset.UTC);

    /** Base of the API resource URIs handed out (the app's own base URL, which its setting points here). */
    final String apiBase;
    /** This server's own address, for media that image loaders fetch directly. */
    final String selfBase;
    final String visitorToken;
    final long accessTtlSeconds = Long.getLong("backend.tokenTtl", 3600L);

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, List<Long>> codeRequests = new HashMap<>();
    final Map<String, Padoq> padoqs = new LinkedHashMap<>();
    final Map<String, Media> media = new HashMap<>();
    final List<JsonObject> paymentRequests = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    /** The deployment's client attributes that client-settings serves (e.g. signUpRequiredInfo). */
    final JsonObject attributes = new JsonObject();
    /** Tiles the deployment adds to the member home menu after its fixed ones (e.g. a padoq's issue form). */
    final JsonArray homeTiles = new JsonArray();
    /** The deployment's other app menus by id (sub-menus, the drawer's), their top bars, and the drawer's menu id. */
    final Map<String, JsonObject> menus = new LinkedHashMap<>();
    String memberSecondaryMenu;
    /** Rich tags the deployment adds to its client settings (e.g. those a top bar's shortcuts show). */
    final JsonArray richTags = new JsonArray();
    /** The deployment's own values for its create-padoq configuration (createCydador), over the defaults. */
    final JsonObject createCydador = new JsonObject();
    /** Card registrations by id, to the user who asked for them (the registration page has no token). */
    final Map<String, User> cardRegistrations = new HashMap<>();
    /** Set only by a test's own call (BackendServer.takePayments): top-ups are taken once their 3-D Secure page is passed. */
    boolean paymentsTaken;
    /** Share (short) links by code, to {padoq name, post id}. */
    final Map<String, String[]> shortLinks = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private long sequence;

    Store(String apiBase, String selfBase) {
        this.apiBase = apiBase.endsWith("/") ? apiBase : apiBase + "/";
        this.selfBase = selfBase;
        this.visitorToken = "visitor-" + secret();
    }

    static final class User {
        String id;
        String password;
        JsonObject profile;
        JsonArray topics;
        String pushToken;
        long lastStatusCheck;
        final List<JsonObject> notes = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> activities = new ArrayList<>();
        final Wallets money = new Wallets();

        String username() {
            return Store.str(profile, "username");
        }
    }

    static final class Token {
        final String userId;
        final long expires;

        Token(String userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    static final class Padoq {
        JsonObject details;
        final Map<String, Persona> personas = new LinkedHashMap<>();
        final List<Post> posts = new ArrayList<>();

        String name() {
            return Store.str(details, "name");
        }
    }

    static final class Persona {
        String userId;
        JsonObject json;

        boolean hasRole(String role) {
            for (JsonElement r : json.getAsJsonArray("roles")) if (r.isJsonPrimitive() && role.equals(r.getAsString())) return true;
            return false;
        }
    }

    static final class Post {
        JsonObject json;
        String authorUserId;
        final List<JsonObject> replies = new ArrayList<>();
        final Map<String, JsonObject> reactions = new LinkedHashMap<>();
        int reports;
        /** "userId#version" of each member who has seen the post at that version. */
        final java.util.Set<String> seenBy = new java.util.HashSet<>();
    }

    static final class Media {
        String id;
        String name;
        String mediaType;
        byte[] bytes;
        Runnable onDelete;
        /** The size the slot was asked for, and the bytes a tus upload (Uploads) has sent so far. */
        long size;
        final java.io.ByteArrayOutputStream received = new java.io.ByteArrayOutputStream();
    }

    static final class Wallets {
        final List<JsonObject> accounts = new ArrayList<>();
        final List<JsonObject> wallets = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> payoutAccounts = new ArrayList<>();
        final List<JsonObject> transactions = new ArrayList<>();
        final Map<String, JsonObject> cardRegistrations = new HashMap<>();
        String activeWallet;
        String activeCard;
        String activePayout;
    }

    // ---- identity ----

    String secret() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String newId(String prefix) {
        return prefix + "-" + (++sequence) + "-" + secret().substring(0, 6);
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** The signed-in user of the call; 401 for a missing, unknown or expired token, 403 for the visitor token. */
    User user(BackendServer.Call call) {
        User u = userOrNull(call);
        if (u != null) return u;
        if (visitorToken.equals(bearer(call))) throw Reply.fail(403, "access_denied", "auth.error.insufficientPrivilege");
        throw Reply.fail(401, "invalid_token", "no valid access token");
    }

    User userOrNull(BackendServer.Call call) {
        Token t = accessTokens.get(bearer(call));
        if (t == null || t.expires < System.currentTimeMillis()) return null;
        return users.get(t.userId);
    }

    static String bearer(BackendServer.Call call) {
        String h = call.authorization;
        if (h == null) return "";
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h.trim();
    }

    User findUser(String identifier) {
        if (identifier == null) return null;
        for (User u : users.values()) {
            if (identifier.equalsIgnoreCase(u.username()) || identifier.equalsIgnoreCase(str(u.profile, "emailAddress"))
                    || identifier.equals(str(u.profile, "phone"))) return u;
        }
        return null;
    }

    JsonObject issueTokens(User u, String scope) {
        String access = secret();
        String refresh = secret();
        accessTokens.put(access, new Token(u.id, System.currentTimeMillis() + accessTtlSeconds * 1000));
        refreshTokens.put(refresh, u.id);
        JsonArray scopes = new JsonArray();
        if (scope != null && !scope.isEmpty()) for (String s : scope.split(" ")) scopes.add(s);
        return obj("token_type", "Bearer", "expires_in", accessTtlSeconds, "access_token", access,
                "refresh_token", refresh, "scopes", scopes);
    }

    // ---- media ----

    /** Makes an empty slot for an upload described by an ImageAttachment-shaped body. */
    Media newMedia(JsonObject attachment) {
        Media m = new Media();
        m.id = newId("m");
        m.name = str(attachment, "name");
        m.mediaType = str(attachment, "mediaType");
        m.size = attachment.has("size") ? attachment.get("size").getAsLong() : 0;
        media.put(m.id, m);
        return m;
    }

    String mediaUrl(Media m) {
        return selfBase + "media/" + m.id;
    }

    /** The MediaMetadataResponse / ApiMediaAttachment shape of a slot, from the attachment that asked for it. */
    JsonObject mediaJson(Media m, JsonObject attachment) {
        JsonObject o = obj("id", m.id, "name", m.name, "size", attachment.has("size") ? attachment.get("size") : 0,
                "mediaType", m.mediaType, "uploadHost", String.valueOf(m.mediaType).startsWith("video/") ? "CLOUDFLARE" : selfBase, "uri", mediaUrl(m), "hasContent", m.bytes != null);
        if (attachment.has("crc")) o.add("crc", attachment.get("crc"));
        if (attachment.has("mediaData")) o.add("mediaData", attachment.get("mediaData"));
        return o;
    }

    /** A 201 answer whose Location header is where the bytes of the slot are to be PUT. */
    Reply uploadSlot(Media m, JsonObject attachment) {
        return Reply.created(mediaJson(m, attachment)).header("Location", mediaUrl(m));
    }

    // ---- notifications and activities ----

    void notify(User to, String messageKey, JsonObject parameters) {
        if (to == null) return;
        to.notifications.add(obj("id", newId("n"), "type", messageKey, "at", now(), "isNew", true,
                "messageKey", messageKey, "messageParameters", parameters));
        Pushes.send(this, to, messageKey, parameters);
    }

    void activity(User of, String messageKey, JsonObject parameters) {
        of.activities.add(obj("id", newId("a"), "type", messageKey, "at", now(), "isNew", true,
                "messageKey", messageKey, "messageParameters", parameters));
    }

    // ---- JSON and time ----

    static String now() {
        return ISO.format(Instant.now());
    }

    /**
     * Milliseconds of an ISO-8601 instant, offset or zoned date-time ("...Z[UTC]"), local date-time or date (taken as
     * UTC), or of epoch milliseconds; null if unreadable.
     */
    static Long millis(String text) {
        if (text == null || text.isEmpty()) return null;
        String t = text.replaceAll("\\[[^]]*]$", "").replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
        try {
            return OffsetDateTime.parse(t).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            try {
                return t.length() == 10 ? LocalDate.parse(t).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                        : LocalDateTime.parse(t).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (RuntimeException e2) {
                try {
                    return Long.parseLong(t);
                } catch (NumberFormatException e3) {
                    return null;
                }
            }
        }
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        return o;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(tree(v));
        return a;
    }

    static JsonArray arr(List<? extends JsonElement> values) {
        JsonArray a = new JsonArray();
        for (JsonElement v : values) a.add(v);
        return a;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key, boolean otherwise) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? otherwise : e.getAsBoolean();
    }

    static int integer(JsonObject o, String key, int otherwise) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? otherwise : e.getAsInt();
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    /** Copies each non-null field of the patch onto the target. */
    static void merge(JsonObject target, JsonObject patch, String... keys) {
        for (String k : keys) {
            JsonElement e = patch.get(k);
            if (e != null && !e.isJsonNull()) target.add(k, e.deepCopy());
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
