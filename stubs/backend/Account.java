// Part of the back end's small working replacement (see BackendServer): the current user and account
// (CurrentUserApi), notes (NoteApi, NoteCalendarApi), notifications, topics and activities (NotificationApi,
// UserActivityApi), and the media slots that uploads fill and image loaders read.
package backend;

import static backend.Store.obj;

import backend.BackendServer.Call;
import backend.Store.Media;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers handlers on the router for the signed-in user's profile, password, email, padoq list,
 * messages, notes, notifications, topics, activities and media slots, each reading and changing
 * the Store that all calls share. A note carries a version that every GET, PATCH or DELETE by id
 * must match, or the call gets 409, and each PATCH raises that version by one. A GET of notes
 * whose Accept asks for text/calendar gets, in place of the list, the notes that have an expiry,
 * as iCalendar to-dos built by ical. Listing notifications marks every one as no longer new, so
 * the count is zero afterwards until new ones arrive. A media slot gets its bytes from PUT and
 * answers 404 on GET until then.
 */
final class Account {
    private Account() {
    }

    static void register(BackendServer.Router r, Store s) {
        r.on("GET", "current-user", c -> Reply.ok(s.user(c).profile));
        r.on("PATCH", "current-user", c -> updateUser(s, c));
        r.on("DELETE", "current-user", c -> {
            User u = s.user(c);
            for (Store.Padoq p : s.padoqs.values()) p.personas.values().removeIf(x -> x.userId.equals(u.id));
            Auth.revokeAll(s, u);
            s.users.remove(u.id);
            System.out.println("[backend] deleted account " + u.username());
            return Reply.noContent();
        });
        r.on("POST", "current-user/avatar", c -> {
            User u = s.user(c);
            JsonObject attachment = c.json();
            Media m = s.newMedia(attachment);
            u.profile.addProperty("avatarUri", s.mediaUrl(m));
            return s.uploadSlot(m, attachment);
        });
        r.on("POST", "current-user/password", c -> {
            User u = s.user(c);
            JsonObject b = c.json();
            if (!u.password.equals(Store.str(b, "password"))) return Reply.error(403, "access_denied", "auth.error.badCredentials");
            String next = Store.str(b, "newPassword");
            if (next == null || next.length() < Auth.MIN_PASSWORD_LENGTH) return Reply.error(400, "invalid_request", "newPassword");
            u.password = next;
            return Reply.noContent();
        });
        r.on("POST", "current-user/email", c -> {
            User u = s.user(c);
            JsonObject b = c.json();
            if (!u.password.equals(Store.str(b, "password"))) return Reply.error(403, "access_denied", "auth.error.badCredentials");
            String email = Store.str(b, "newEmailAddress");
            if (Store.blank(email) || !email.contains("@")) return Reply.error(400, "invalid_request", "newEmailAddress");
            User other = s.findUser(email);
            if (other != null && other != u) return Reply.error(409, "conflict", "email in use");
            u.profile.addProperty("emailAddress", email.trim());
            return Reply.noContent();
        });
        r.on("GET", "current-user/cydador", c -> {
            User u = s.user(c);
            JsonArray list = new JsonArray();
            for (Store.Padoq p : s.padoqs.values()) {
                if (Padoqs.personaOf(p, u) == null) continue;
                JsonObject summary = Padoqs.summary(p);
                summary.addProperty("pending", !Padoqs.isMember(p, u));
                list.add(summary);
            }
            return Reply.ok(obj("padoqs", list));
        });
        r.on("POST", "message", c -> {
            User u = s.user(c);
            JsonObject m = c.json();
            m.addProperty("from", u.username());
            m.addProperty("at", Store.now());
            s.messages.add(m);
            System.out.println("[backend] message to " + Store.str(m, "destination") + " from " + u.username() + ": "
                    + Store.str(m, "subject"));
            return Reply.noContent();
        });

        r.on("GET", "current-user/note", c -> {
            User u = s.user(c);
            if (c.wantsCalendar()) return calendar(s, c, u);
            return Reply.ok(obj("notes", Store.arr(u.notes)));
        });
        r.on("POST", "current-user/note", c -> {
            User u = s.user(c);
            JsonObject b = c.json();
            if (Store.blank(Store.str(b, "title")) && Store.blank(Store.str(b, "text"))) {
                return Reply.error(400, "invalid_request", "title or text");
            }
            // A note always carries its tags: none until some are given.
            JsonObject note = obj("id", s.newId("note"), "version", 1, "creationTimestamp", Store.now(),
                    "modifiedTimestamp", Store.now(), "tags", new JsonArray());
            Store.merge(note, b, "title", "text", "type", "cydadorName", "tags", "expires");
            u.notes.add(note);
            return Reply.created(note);
        });
        r.on("GET", "current-user/note/{id}/version/{v}", c -> Reply.ok(note(s, c)));
        r.on("PATCH", "current-user/note/{id}/version/{v}", c -> {
            JsonObject note = note(s, c);
            Store.merge(note, c.json(), "title", "text", "type", "cydadorName", "tags", "expires");
            note.addProperty("version", note.get("version").getAsInt() + 1);
            note.addProperty("modifiedTimestamp", Store.now());
            return Reply.ok(note);
        });
        r.on("DELETE", "current-user/note/{id}/version/{v}", c -> {
            JsonObject note = note(s, c);
            s.user(c).notes.remove(note);
            return Reply.noContent();
        });

        r.on("GET", "current-user/notification", c -> {
            User u = s.user(c);
            Long from = Store.millis(c.param("from"));
            JsonArray list = new JsonArray();
            for (JsonObject n : u.notifications) {
                if (from == null || Store.millis(Store.str(n, "at")) >= from) list.add(n.deepCopy());
            }
            for (JsonObject n : u.notifications) n.addProperty("isNew", false);
            return Reply.ok(obj("notifications", list));
        });
        r.on("GET", "current-user/notification/count", c -> {
            int count = 0;
            for (JsonObject n : s.user(c).notifications) if (Store.bool(n, "isNew", false)) count++;
            return Reply.ok(obj("notificationCount", count));
        });
        r.on("GET", "current-user/topic", c -> {
            // A client not signed in (the visitor token) gets the deployment's topics: log-in refreshes the
            // push topics after every answer, a refused one too (SignInRepository.signIn, ResumeIfEnabled).
            if (s.visitorToken.equals(Store.bearer(c))) return Reply.ok(obj("topics", Config.defaultTopics()));
            return Reply.ok(obj("topics", s.user(c).topics));
        });
        r.on("PATCH", "current-user/topic", c -> {
            User u = s.user(c);
            // The body is her whole set of topics (those she keeps on and those she can't change): one left out is off.
            u.topics = c.json().getAsJsonArray("topics") == null ? new JsonArray() : c.json().getAsJsonArray("topics");
            return Reply.ok(obj("topics", u.topics));
        });
        r.on("GET", "current-user/activity", c -> {
            User u = s.user(c);
            Long from = Store.millis(c.param("from"));
            JsonArray list = new JsonArray();
            for (JsonObject a : u.activities) if (from == null || Store.millis(Store.str(a, "at")) >= from) list.add(a);
            return Reply.ok(obj("activities", list));
        });

        r.on("PUT", "media/{id}", c -> {
            Media m = media(s, c);
            m.bytes = c.body;
            if (!"null".equals(c.contentType)) m.mediaType = c.contentType;
            return Reply.json(200, obj("uri", s.mediaUrl(m)));
        });
        r.on("GET", "media/{id}", c -> {
            Media m = media(s, c);
            if (m.bytes == null) return Reply.error(404, "not_found", "not uploaded yet");
            return new Reply(200, m.bytes, m.mediaType == null ? "application/octet-stream" : m.mediaType);
        });
        r.on("DELETE", "media/{id}", c -> {
            Media m = media(s, c);
            s.media.remove(m.id);
            if (m.onDelete != null) m.onDelete.run();
            return Reply.noContent();
        });
    }

    /** PATCH current-user with a UserProfile: non-null fields replace, a taken username is refused. */
    private static Reply updateUser(Store s, Call c) {
        User u = s.user(c);
        JsonObject b = c.json();
        String username = Store.str(b, "username");
        if (username != null) {
            if (Store.blank(username)) return Reply.error(400, "invalid_request", "username");
            User other = s.findUser(username);
            if (other != null && other != u) return Reply.error(409, "conflict", "username taken");
        }
        Store.merge(u.profile, b, "username", "gender", "phone", "location", "termsAccepted", "interestGroups",
                "cydadorViewOrder", "givenName", "familyName", "attributes", "clientAttributes", "primaryAppMenuId");
        String dob = Store.str(b, "dateOfBirth");
        if (dob != null) u.profile.addProperty("dateOfBirth", dob.length() == 10 ? dob + "T00:00:00.000Z" : dob);
        return Reply.ok(u.profile);
    }

    private static JsonObject note(Store s, Call c) {
        for (JsonObject n : s.user(c).notes) {
            if (c.var("id").equals(Store.str(n, "id"))) {
                if (n.get("version").getAsInt() != c.intVar("v")) throw Reply.fail(409, "conflict", "note version");
                return n;
            }
        }
        throw Reply.fail(404, "not_found", "note");
    }

    private static Media media(Store s, Call c) {
        Media m = s.media.get(c.var("id"));
        if (m == null) throw Reply.fail(404, "not_found", "media");
        return m;
    }

    /** The notes with an expiry inside from..to, as iCalendar. */
    private static Reply calendar(Store s, Call c, User u) {
        List<String[]> events = new ArrayList<>();
        Long from = Store.millis(c.param("from"));
        Long to = Store.millis(c.param("to"));
        for (JsonObject n : u.notes) {
            Long at = Store.millis(Store.str(n, "expires"));
            if (at == null || (from != null && at < from) || (to != null && at > to)) continue;
            // A note is a to-do: the calendar opens a reminder by its SUMMARY as the note's id and SEQUENCE + 1 as its version.
            events.add(new String[]{Store.str(n, "id"), Store.str(n, "creationTimestamp"), Store.str(n, "expires"),
                    Store.str(n, "id"), Store.str(n, "text"), null, null, null, null, String.valueOf(n.get("version").getAsInt() - 1), "VTODO"});
        }
        return Reply.text("text/calendar; charset=utf-8", ical(events));
    }

    /** iCalendar text of events given as {uid, start, end, summary, description, location, organizer, attendees, url, sequence, component}. */
    static String ical(List<String[]> events) {
        StringBuilder b = new StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//backend replacement//EN\r\n");
        for (String[] e : events) {
            String component = e.length > 10 ? e[10] : "VEVENT";
            b.append("BEGIN:").append(component).append("\r\nUID:").append(e[0]).append("\r\n");
            // A to-do's stamp is its start, its due time its end; the app reads SEQUENCE and DESCRIPTION always.
            b.append("DTSTAMP:").append(icalTime(component.equals("VTODO") ? e[1] : Store.now())).append("\r\n");
            if (e[1] != null && !component.equals("VTODO")) b.append("DTSTART:").append(icalTime(e[1])).append("\r\n");
            if (e[2] != null) b.append(component.equals("VTODO") ? "DUE:" : "DTEND:").append(icalTime(e[2])).append("\r\n");
            if (e[3] != null) b.append("SUMMARY:").append(icalText(e[3])).append("\r\n");
            b.append("DESCRIPTION:").append(icalText(Store.blank(e[4]) ? "" : e[4])).append("\r\n");
            b.append("SEQUENCE:").append(e.length > 9 && e[9] != null ? e[9] : "0").append("\r\n");
            if (e.length > 8 && e[8] != null) b.append("URL:").append(e[8]).append("\r\n");
            if (e[5] != null) b.append("LOCATION:").append(icalText(e[5])).append("\r\n");
            // Organizer and attendees (persona aliases), where the caller gives them.
            if (e.length > 6 && e[6] != null) b.append("ORGANIZER;CN=").append(e[6]).append(":urn:persona:").append(e[6]).append("\r\n");
            if (e.length > 7 && !Store.blank(e[7])) for (String a : e[7].split(",")) b.append("ATTENDEE;CN=").append(a).append(":urn:persona:").append(a).append("\r\n");
            b.append("END:").append(component).append("\r\n");
        }
        return b.append("END:VCALENDAR\r\n").toString();
    }

    private static String icalTime(String iso) {
        Long ms = Store.millis(iso);
        if (ms == null) return iso;
        return java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochMilli(ms));
    }

    private static String icalText(String text) {
        return text.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n");
    }
}
