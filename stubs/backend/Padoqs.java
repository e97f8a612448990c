// Part of the back end's small working replacement (see BackendServer): groups ("padoqs") and what hangs on them:
// catalogue and creation, details and settings, avatar and promo image, documents, utility menu, members and their
// personas, roles and badges (CydadorCatalogApi, CydadorDetailsApi, CydadorImageApi, CydadorAvatarApi,
// CydadorDocApi, CydadorMenuApi, CydadorPersonaApi, PersonaBadgeApi).
package backend;

import static backend.Store.arr;
import static backend.Store.obj;

import backend.BackendServer.Call;
import backend.Store.Media;
import backend.Store.Padoq;
import backend.Store.Persona;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Padoqs {
    private Padoqs() {
    }

    static void register(BackendServer.Router r, Store s) {
        r.on("GET", "cydador", c -> search(s, c));
        r.on("POST", "cydador", c -> create(s, c));
        r.on("HEAD", "cydador/title/{title}", c -> {
            for (Padoq p : s.padoqs.values()) {
                if (c.var("title").equalsIgnoreCase(Store.str(p.details, "title"))) return new Reply(200, null, null);
            }
            return Reply.error(404, "not_found", "title");
        });
        r.on("GET", "cydador/{name}", c -> {
            Padoq p = padoq(s, c);
            User u = s.userOrNull(c);
            if ("SECRET".equals(Store.str(p.details, "privacyLevel")) && !isMember(p, u)) return Reply.error(404, "not_found", "cydador");
            JsonObject body = p.details.deepCopy();
            for (java.util.Map.Entry<String, JsonElement> e : summary(p).entrySet()) if (!body.has(e.getKey())) body.add(e.getKey(), e.getValue());
            body.addProperty("pending", u != null && personaOf(p, u) != null && !isMember(p, u));
            return Reply.ok(body);
        });
        r.on("PATCH", "cydador/{name}", c -> update(s, c));
        r.on("POST", "cydador/{name}/avatar", c -> {
            Padoq p = admin(s, c);
            JsonObject attachment = c.json();
            Media m = s.newMedia(attachment);
            p.details.addProperty("imageUri", s.mediaUrl(m));
            return s.uploadSlot(m, attachment);
        });
        r.on("POST", "cydador/{name}/doc", c -> {
            Padoq p = admin(s, c);
            JsonObject attachment = c.json();
            Media m = s.newMedia(attachment);
            JsonObject doc = obj("name", m.name, "mediaType", m.mediaType, "size", attachment.has("size") ? attachment.get("size") : 0,
                    "uri", s.mediaUrl(m));
            p.details.getAsJsonArray("documents").add(doc);
            m.onDelete = () -> p.details.getAsJsonArray("documents").remove(doc);
            return s.uploadSlot(m, attachment);
        });
        r.on("DELETE", "cydador/{name}/doc/{id}", c -> {
            Padoq p = admin(s, c);
            JsonArray docs = p.details.getAsJsonArray("documents");
            for (JsonElement d : docs) {
                String uri = Store.str(d.getAsJsonObject(), "uri");
                if (uri.equals(c.var("id")) || uri.endsWith("/" + c.var("id"))) {
                    docs.remove(d);
                    s.media.remove(uri.substring(uri.lastIndexOf('/') + 1));
                    return Reply.noContent();
                }
            }
            return Reply.error(404, "not_found", "document");
        });
        r.on("GET", "cydador/{name}/cydador-menu", c -> {
            Padoq p = member(s, c);
            JsonArray items = new JsonArray();
            int order = 0;
            for (JsonElement d : p.details.getAsJsonArray("documents")) {
                JsonObject doc = d.getAsJsonObject();
                String uri = Store.str(doc, "uri");
                items.add(obj("itemId", uri.substring(uri.lastIndexOf('/') + 1), "order", order++,
                        "description", Store.str(doc, "name"), "referenceUri", uri, "hasIcon", false, "minPrivilege", 0,
                        "requiredRoles", new JsonArray(), "category", "DOCUMENTS"));
            }
            // The deployment's own entries (the action centre's problem and sign-up forms), as setPadoqDetail gives them.
            if (p.details.has("utilityMenu")) items.addAll(p.details.getAsJsonArray("utilityMenu"));
            return Reply.ok(obj("items", items));
        });

        r.on("GET", "cydador/{name}/persona", c -> {
            Padoq p = member(s, c);
            boolean admin = personaOf(p, s.user(c)).hasRole("admin");
            Long from = Store.millis(c.param("from"));
            JsonArray list = new JsonArray();
            for (Persona x : p.personas.values()) {
                if (!admin && Store.bool(x.json, "hidden", false)) continue;
                if (from != null && Store.millis(Store.str(x.json, "modifiedTimestamp")) < from) continue;
                list.add(x.json);
            }
            return Reply.ok(obj("personas", list));
        });
        r.on("POST", "cydador/{name}/persona", c -> join(s, c));
        r.on("GET", "cydador/{name}/current-persona", c -> {
            Persona x = personaOf(padoq(s, c), s.user(c));
            return x == null ? Reply.error(404, "not_found", "persona") : Reply.ok(x.json);
        });
        r.on("PATCH", "cydador/{name}/current-persona", c -> {
            Persona x = personaOf(padoq(s, c), s.user(c));
            if (x == null) return Reply.error(404, "not_found", "persona");
            JsonObject b = c.json();
            String alias = Store.str(b, "alias");
            if (alias != null && !alias.equals(Store.str(x.json, "alias")) && byAlias(padoq(s, c), alias) != null) {
                return Reply.error(409, "conflict", "alias taken");
            }
            Store.merge(x.json, b, "alias", "notificationPreferences", "profilePublic", "displayName");
            if (b.has("details") || b.has("requiredInfo")) {
                JsonObject details = Store.child(b, "details") != null ? Store.child(b, "details") : b;
                x.json.add("details", obj("detailsLastUpdated", Store.now(), "requiredInfo",
                        details.has("requiredInfo") ? details.get("requiredInfo") : new JsonArray()));
            }
            touch(x);
            return Reply.noContent();
        });
        r.on("DELETE", "cydador/{name}/current-persona", c -> {
            Padoq p = padoq(s, c);
            Persona x = personaOf(p, s.user(c));
            if (x == null) return Reply.error(404, "not_found", "persona");
            p.personas.remove(Store.str(x.json, "id"));
            return Reply.noContent();
        });
        r.on("DELETE", "cydador/{name}/persona/{alias}", c -> {
            Padoq p = admin(s, c);
            Persona x = target(p, c);
            p.personas.remove(Store.str(x.json, "id"));
            s.notify(s.users.get(x.userId), "MEMBERSHIP_REJECTED", obj("cydadorName", p.name(), "memberName", Store.str(x.json, "alias")));
            return Reply.noContent();
        });
        r.on("HEAD", "cydador/{name}/persona/{alias}", c -> {
            if (c.param("start") != null) return withinBookingRules(member(s, c), target(padoq(s, c), c), c);
            // Whether the alias is taken in the padoq (204) or free (404), as the alias checks read it.
            return new Reply(byAlias(padoq(s, c), c.var("alias")) != null ? 204 : 404, null, null);
        });
        r.on("POST", "cydador/{name}/persona/{alias}/avatar", c -> {
            Padoq p = padoq(s, c);
            Persona x = target(p, c);
            User u = s.user(c);
            if (!x.userId.equals(u.id)) admin(s, c);
            JsonObject attachment = c.json();
            Media m = s.newMedia(attachment);
            x.json.addProperty("avatarUri", s.mediaUrl(m));
            touch(x);
            return s.uploadSlot(m, attachment);
        });
        r.on("PUT", "cydador/{name}/persona/{alias}/roles", c -> {
            Padoq p = admin(s, c);
            Persona x = target(p, c);
            boolean wasMember = isMember(p, s.users.get(x.userId));
            boolean wasAdmin = x.hasRole("admin");
            x.json.add("roles", arr(Store.strings(c.json(), "roles").toArray()));
            touch(x);
            if (!wasAdmin && x.hasRole("admin")) s.notify(s.users.get(x.userId), "MADE_ADMIN", obj("cydadorName", p.name()));
            if (!wasMember && isMember(p, s.users.get(x.userId))) {
                s.notify(s.users.get(x.userId), "MEMBERSHIP_ACCEPTED", obj("cydadorName", p.name(), "title", Store.str(p.details, "title")));
            }
            return Reply.noContent();
        });

        r.on("POST", "cydador/{name}/persona-badge", c -> {
            Padoq p = admin(s, c);
            JsonObject attachment = c.json();
            Media m = s.newMedia(attachment);
            JsonObject badge = s.mediaJson(m, attachment);
            p.details.getAsJsonArray("badges").add(badge);
            m.onDelete = () -> p.details.getAsJsonArray("badges").remove(badge);
            return s.uploadSlot(m, attachment);
        });
        r.on("PUT", "cydador/{name}/persona-badge/{id}", c -> {
            admin(s, c);
            Media m = badge(s, c);
            m.bytes = c.body;
            if (!"null".equals(c.contentType)) m.mediaType = c.contentType;
            return Reply.noContent();
        });
        r.on("DELETE", "cydador/{name}/persona-badge/{id}", c -> {
            Padoq p = admin(s, c);
            Media m = badge(s, c);
            s.media.remove(m.id);
            m.onDelete.run();
            for (Persona x : p.personas.values()) {
                JsonArray uris = x.json.getAsJsonArray("badgeUris");
                uris.remove(new com.google.gson.JsonPrimitive(s.mediaUrl(m)));
            }
            return Reply.noContent();
        });
        r.on("PUT", "cydador/{name}/persona/{alias}/badges", c -> {
            admin(s, c);
            Persona x = target(padoq(s, c), c);
            JsonArray uris = new JsonArray();
            for (String id : Store.strings(c.json(), "badgeIds")) {
                Media m = s.media.get(id);
                if (m == null) return Reply.error(400, "invalid_request", "badge " + id);
                uris.add(s.mediaUrl(m));
            }
            x.json.add("badgeUris", uris);
            touch(x);
            return Reply.noContent();
        });
    }

    /** GET cydador: the groups that can be found, filtered by text, location, explore group and category. */
    private static Reply search(Store s, Call c) {
        String text = lower(c.param("search"));
        String location = lower(c.param("location"));
        String group = c.param("group");
        String category = c.param("category");
        JsonArray list = new JsonArray();
        for (Padoq p : s.padoqs.values()) {
            JsonObject d = p.details;
            if (!Store.bool(d, "visible", true) || "SECRET".equals(Store.str(d, "privacyLevel"))) continue;
            if (text != null && !(lower(p.name()).contains(text) || String.valueOf(lower(Store.str(d, "title"))).contains(text)
                    || String.valueOf(lower(Store.str(d, "description"))).contains(text))) continue;
            if (location != null && !near(d, location)) continue;
            // With padoq categories (the deployment's default), a group is in the explore group of each category that it
            // lists subcategories under (the app sorts a category's padoqs by those subcategories).
            if (group != null && !group.equals(Store.str(d, "exploreGroup")) && !subcategoryParents(d).contains(group)) continue;
            if (category != null && !Store.strings(d, "categories").contains(category)) continue;
            list.add(summary(p));
        }
        return Reply.ok(obj("padoqs", list));
    }

    /** A group whose location lies within 50 km of the place that the app sends as "latitude,longitude". */
    private static boolean near(JsonObject d, String location) {
        JsonObject place = Store.child(d, "location");
        JsonElement at = place == null ? null : place.get("coordinates");
        String[] ll = location.split(",");
        if (at == null || !at.isJsonArray() || ll.length != 2) return false;
        double lat1 = Math.toRadians(Double.parseDouble(ll[0])), lat2 = Math.toRadians(at.getAsJsonArray().get(0).getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(at.getAsJsonArray().get(1).getAsDouble() - Double.parseDouble(ll[1]));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h)) <= 50;
    }

    /** The categories that a group lists subcategories under. */
    private static List<String> subcategoryParents(JsonObject d) {
        List<String> parents = new ArrayList<>();
        if (d.get("subcategories") instanceof JsonArray) {
            for (JsonElement e : d.getAsJsonArray("subcategories")) {
                if (e.isJsonObject()) parents.add(Store.str(e.getAsJsonObject(), "category"));
            }
        }
        return parents;
    }

    /** POST cydador with a CommunityRequest: the group, with its creator as its first admin. */
    private static Reply create(Store s, Call c) {
        User u = s.user(c);
        JsonObject b = c.json();
        String title = Store.str(b, "title");
        if (Store.blank(title)) return Reply.error(400, "invalid_request", "title");
        String name = Store.str(b, "name");
        if (Store.blank(name)) name = title.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        if (!name.matches("[A-Za-z0-9_.-]+")) return Reply.error(400, "invalid_request", "name");
        if (s.padoqs.containsKey(name)) return Reply.error(409, "conflict", "name taken");
        JsonObject d = obj("name", name, "title", title.trim(), "type", Store.str(b, "stereotype") == null ? "COMMUNITY" : Store.str(b, "stereotype"),
                "visible", Store.bool(b, "visible", true), "privacyLevel", Store.str(b, "privacyLevel") == null ? "PUBLIC" : Store.str(b, "privacyLevel"),
                "allowAttachments", Store.bool(b, "allowAttachments", true), "allowExternalLinks", Store.bool(b, "allowExternalLinks", true),
                "allowPostTags", true, "allowPayments", true, "personaProfilesPublic", true, "imageLimit", 10, "adminImageLimit", 20,
                "attachmentLimit", 10, "maxRecipients", 500, "sponsored", false, "minimumAge", Store.integer(b, "minimumAge", 0),
                "documents", new JsonArray(), "interests", new JsonArray(), "categories", new JsonArray(), "subcategories", new JsonArray(),
                "uri", s.apiBase + "cydador/" + name, "qrCodesEnabled", true, "permittedTags", new JsonArray(),
                "permittedRichTags", Config.richTags(), "maxAttachmentSize", 10_000_000L, "maxVideoAttachmentSize", 100_000_000L,
                "attributes", new JsonObject(), "official", false, "bookingInfo", obj("appointmentsDisabled", false),
                "permittedPostTypes", arr("BASIC", "EVENT", "VOTE", "SURVEY", "FORM"),
                "tileMenu", obj("label", title.trim(), "width", 2, "height", 3, "disabled", true, "tiles", new JsonArray()),
                "permittedPrivileges", new JsonArray(), "displayOptions", obj("options", new JsonArray()), "autoAlias", false,
                "allowGuests", false, "clientAttributes", new JsonObject(), "verified", false, "badges", new JsonArray(),
                "created", Store.now());
        Store.merge(d, b, "colour", "description", "location", "interests", "categories", "subcategories");
        if (Store.child(b, "location") != null) d.addProperty("locationName", Store.str(Store.child(b, "location"), "name"));
        d.add("personaDetailsSchema", schema(Store.child(b, "personaDetailsSchema")));
        Padoq p = new Padoq();
        p.details = d;
        s.padoqs.put(name, p);
        Persona owner = newPersona(s, u, p, Store.str(u.profile, "username"), null);
        owner.json.add("roles", arr("admin", "member"));
        Reply reply = Reply.created(summary(p)).header("Location", s.apiBase + "cydador/" + name);
        JsonObject promo = Store.child(b, "promoImageUri");
        if (promo != null) promoImage(s, p, promo, reply);
        s.activity(u, "JOIN_CYDADOR", obj("cydadorName", name, "title", title));
        System.out.println("[backend] " + u.username() + " created group " + name);
        return reply;
    }

    /** PATCH cydador/{name} with a CommunityProfile or a PromoImageRequest: admins change the settings. */
    private static Reply update(Store s, Call c) {
        Padoq p = admin(s, c);
        JsonObject b = c.json();
        JsonObject d = p.details;
        if (b.has("title") && Store.blank(Store.str(b, "title"))) return Reply.error(400, "invalid_request", "title");
        Store.merge(d, b, "title", "description", "type", "location", "colour", "interests", "categories", "subcategories",
                "visible", "privacyLevel", "minimumAge", "hide_member_list", "personaProfilesPublic", "permittedTags",
                "permittedRichTags", "permittedPostTypes", "clientAttributes");
        if (Store.child(b, "location") != null) d.addProperty("locationName", Store.str(Store.child(b, "location"), "name"));
        if (Store.child(b, "personaDetailsSchema") != null) d.add("personaDetailsSchema", schema(Store.child(b, "personaDetailsSchema")));
        if (b.has("requiredInfo") || b.has("forceRequiredInfoUpdate")) d.add("personaDetailsSchema", schema(b));
        Reply reply = Reply.noContent();
        if (b.has("promoImageUri")) {
            JsonElement promo = b.get("promoImageUri");
            JsonObject attachment = promo.isJsonObject() ? promo.getAsJsonObject() : null;
            if (attachment != null && attachment.has("flag")) attachment = Store.child(attachment, "value");
            if (attachment == null) d.remove("promoImageUri");
            else promoImage(s, p, attachment, reply);
        }
        return reply;
    }

    private static void promoImage(Store s, Padoq p, JsonObject attachment, Reply reply) {
        Media m = s.newMedia(attachment);
        p.details.add("promoImageUri", obj("uri", s.mediaUrl(m), "title", m.name, "mediaType", m.mediaType,
                "mediaData", attachment.get("mediaData")));
        reply.header("Location", s.mediaUrl(m));
    }

    private static JsonObject schema(JsonObject update) {
        JsonObject schema = obj("requiredInfo", new JsonArray());
        if (update != null) Store.merge(schema, update, "requiredInfo", "forceRequiredInfoUpdate");
        return schema;
    }

    /** POST cydador/{name}/persona with a ProfileRequest: joining (or, for a member, changing the profile). */
    private static Reply join(Store s, Call c) {
        Padoq p = padoq(s, c);
        User u = s.user(c);
        JsonObject b = c.json();
        Persona existing = personaOf(p, u);
        String alias = Store.str(b, "alias");
        if (existing != null) {
            if (alias != null && !alias.equals(Store.str(existing.json, "alias")) && byAlias(p, alias) != null) {
                return Reply.error(409, "conflict", "alias taken");
            }
            Store.merge(existing.json, b, "alias", "displayName");
            if (Store.child(b, "details") != null) existing.json.add("details", details(Store.child(b, "details")));
            touch(existing);
            return Reply.ok(existing.json);
        }
        int minimumAge = Store.integer(p.details, "minimumAge", 0);
        String dob = Store.str(u.profile, "dateOfBirth");
        if (minimumAge > 0 && (dob == null || Period.between(LocalDate.parse(dob.substring(0, 10)), LocalDate.now()).getYears() < minimumAge)) {
            return Reply.error(403, "access_denied", "minimumAge");
        }
        if (alias == null || Store.bool(p.details, "autoAlias", false)) alias = u.username();
        if (byAlias(p, alias) != null) return Reply.error(409, "conflict", "alias taken");
        Persona x = newPersona(s, u, p, alias, Store.str(b, "displayName"));
        if (Store.child(b, "details") != null) x.json.add("details", details(Store.child(b, "details")));
        if (isPublic(p)) {
            x.json.add("roles", arr("member"));
            s.activity(u, "MEMBERSHIP_ACCEPTED", obj("cydadorName", p.name(), "title", Store.str(p.details, "title")));
        } else {
            MemberRequests.add(s, p, u, x);
            for (Persona a : p.personas.values()) {
                if (a.hasRole("admin")) s.notify(s.users.get(a.userId), "MEMBERSHIP_REQUEST",
                        obj("cydadorName", p.name(), "memberName", alias, "actorId", Store.str(x.json, "id")));
            }
        }
        return Reply.created(x.json);
    }

    static Persona newPersona(Store s, User u, Padoq p, String alias, String displayName) {
        Persona x = new Persona();
        x.userId = u.id;
        String given = Store.str(u.profile, "givenName");
        String family = Store.str(u.profile, "familyName");
        if (displayName == null) displayName = Store.blank(given) ? alias : Store.blank(family) ? given : given + " " + family;
        x.json = obj("id", s.newId("p"), "alias", alias, "displayName", displayName, "roles", new JsonArray(), "hidden", false,
                "avatarUri", Store.str(u.profile, "avatarUri"), "details", obj("detailsLastUpdated", Store.now(), "requiredInfo", new JsonArray()),
                "permittedPostTypes", p.details.get("permittedPostTypes").deepCopy(), "modifiedTimestamp", Store.now(),
                "notificationPreferences", obj("enablePush", true, "enablePostsFromAdmin", true, "enablePaymentRequest", true,
                        "enableMessages", true, "enablePost", true, "enableEventInvite", true, "enableReceivedPayment", true,
                        "enableJoinRequest", true, "enableAdvertRequest", true),
                "profilePublic", true, "badgeUris", new JsonArray());
        p.personas.put(Store.str(x.json, "id"), x);
        return x;
    }

    /**
     * HEAD cydador/{name}/persona/{alias}?start&end: may the persona book that range under the padoq's booking rules
     * (bookingInfo.bookingRestrictions: a slot's min/max length; allowances per period, counting the events she has made)?
     */
    private static Reply withinBookingRules(Padoq p, Persona x, Call c) {
        long start = Store.millis(c.param("start")), end = Store.millis(c.param("end"));
        JsonObject rules = Store.child(Store.child(p.details, "bookingInfo"), "bookingRestrictions");
        JsonObject slot = Store.child(rules, "slot");
        if (slot != null) {
            long unit = unitMillis(Store.str(slot, "units"));
            if (end - start < Store.integer(slot, "minDuration", 0) * unit || end - start > Store.integer(slot, "maxDuration", 0) * unit) {
                return Reply.error(403, "access_denied", "slot length");
            }
        }
        if (rules != null && rules.has("quantity")) for (JsonElement e : rules.getAsJsonArray("quantity")) {
            JsonObject q = e.getAsJsonObject();
            long window = Store.integer(q, "period", 0) * unitMillis(Store.str(q, "periodUnits"));
            long used = end - start;
            for (Store.Post post : p.posts) {
                JsonObject content = Store.child(post.json, "structuredContent");
                Long from = Store.millis(Store.str(content, "start")), to = Store.millis(Store.str(content, "end"));
                if (x.userId.equals(post.authorUserId) && from != null && to != null && Math.abs(from - start) < window) used += to - from;
            }
            if (used > Store.integer(q, "allowance", 0) * unitMillis(Store.str(q, "allowanceUnit"))) {
                return Reply.error(403, "access_denied", "allowance");
            }
        }
        return new Reply(200, null, null);
    }

    private static long unitMillis(String unit) {
        return "DAYS".equals(unit) ? 86_400_000L : 3_600_000L;
    }

    private static JsonObject details(JsonObject given) {
        return obj("detailsLastUpdated", Store.now(), "requiredInfo", given.has("requiredInfo") ? given.get("requiredInfo") : new JsonArray());
    }

    /** The ApiCydador shape of a group, as lists show it. */
    static JsonObject summary(Padoq p) {
        JsonObject d = p.details;
        int members = 0;
        for (Persona x : p.personas.values()) if (x.hasRole("member") || x.hasRole("admin")) members++;
        JsonObject o = obj("sponsored", false, "pending", false, "official", Store.bool(d, "official", false),
                "verified", Store.bool(d, "verified", false), "memberCount", members, "exploreGroup", null);
        Store.merge(o, d, "name", "title", "type", "colour", "description", "uri", "imageUri", "location", "interests",
                "categories", "subcategories", "autoAlias", "exploreGroup");
        return o;
    }

    static Padoq padoq(Store s, Call c) {
        Padoq p = s.padoqs.get(c.var("name"));
        if (p == null) throw Reply.fail(404, "not_found", "cydador");
        return p;
    }

    static Persona personaOf(Padoq p, User u) {
        if (u == null) return null;
        for (Persona x : p.personas.values()) if (x.userId.equals(u.id)) return x;
        return null;
    }

    static boolean isMember(Padoq p, User u) {
        Persona x = personaOf(p, u);
        return x != null && (x.hasRole("member") || x.hasRole("admin"));
    }

    /** The group of the call, whose caller must be a member. */
    /** A public group: anyone signed in may read its posts addressed to everyone, and joining makes a member at once. */
    static boolean isPublic(Padoq p) {
        return "PUBLIC".equals(Store.str(p.details, "privacyLevel"));
    }

    static Padoq member(Store s, Call c) {
        Padoq p = padoq(s, c);
        if (!isMember(p, s.user(c))) throw Reply.fail(403, "access_denied", "not a member");
        return p;
    }

    /** The group of the call, whose caller must be an admin. */
    static Padoq admin(Store s, Call c) {
        Padoq p = padoq(s, c);
        Persona x = personaOf(p, s.user(c));
        if (x == null || !x.hasRole("admin")) throw Reply.fail(403, "access_denied", "not an admin");
        return p;
    }

    static Persona byAlias(Padoq p, String alias) {
        for (Persona x : p.personas.values()) if (alias.equalsIgnoreCase(Store.str(x.json, "alias"))) return x;
        return null;
    }

    private static Persona target(Padoq p, Call c) {
        Persona x = byAlias(p, c.var("alias"));
        if (x == null) x = p.personas.get(c.var("alias"));
        if (x == null) throw Reply.fail(404, "not_found", "persona");
        return x;
    }

    private static Media badge(Store s, Call c) {
        Media m = s.media.get(c.var("id"));
        if (m == null || m.onDelete == null) throw Reply.fail(404, "not_found", "badge");
        return m;
    }

    private static void touch(Persona x) {
        x.json.addProperty("modifiedTimestamp", Store.now());
    }

    private static String lower(String s) {
        return s == null || s.isEmpty() ? null : s.toLowerCase(Locale.ROOT);
    }
}
