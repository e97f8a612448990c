// Part of the back end's small working replacement (see BackendServer): verification codes, sign-up, tokens
// (AuthTokenApi, CurrentUserApi.updateUserByCode). A code that a real server would e-mail or text is printed.
package backend;

import backend.BackendServer.Call;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers handlers for verification codes, sign-up, the token endpoint, token revocation and
 * password reset codes, with codes kept in the Store under contactKey: the trimmed, lower-case
 * email when there is one, or else the trimmed phone. sendCode allows at most five codes per
 * contact in any sixty seconds and answers 429 beyond that, and each new code replaces the one
 * before. signUp needs that code, a username and a password of six or more characters. When a date
 * of birth of ten or more characters is given, the age must be at least thirteen. No user may
 * already hold that username, email or phone, and only then is the code used up. A refresh token
 * is removed when it is used, so it works once.
 */
final class Auth {
    static final int MIN_PASSWORD_LENGTH = 6;
    static final int MIN_REGISTRATION_AGE = 13;
    private static final int CODES_PER_MINUTE = 5;

    private Auth() {
    }

    static void register(BackendServer.Router r, Store s) {
        r.on("POST", "channelIdToken", c -> sendCode(s, c, null));
        r.on("POST", "channelIdToken/{value}", c -> sendCode(s, c, c.var("value")));
        r.on("PUT", "user/{code}", c -> signUp(s, c));
        r.on("POST", "token", c -> token(s, c));
        r.on("DELETE", "token/{value}", c -> {
            String t = c.var("value");
            boolean known = s.refreshTokens.remove(t) != null | s.accessTokens.remove(t) != null;
            return known ? Reply.noContent() : Reply.error(404, "not_found", "token");
        });
        r.on("GET", "passwordResetLink", c -> {
            User u = s.findUser(!Store.blank(c.param("email")) ? c.param("email") : c.param("phone"));
            if (u != null) {
                String code = s.newCode();
                s.codes.put(contactKey(Store.str(u.profile, "emailAddress"), Store.str(u.profile, "phone")), code);
                System.out.println("[backend] password reset code for " + u.username() + ": " + code);
            }
            return Reply.noContent();
        });
    }

    static String contactKey(String email, String phone) {
        return !Store.blank(email) ? email.trim().toLowerCase(Locale.ROOT) : Store.blank(phone) ? null : phone.trim();
    }

    /** Issues a verification code for the contact of the ContactRequest (or the path value) and "sends" it. */
    private static Reply sendCode(Store s, Call c, String pathValue) {
        JsonObject contact = c.json();
        String key = contactKey(Store.str(contact, "emailAddress"), Store.str(contact, "phone"));
        if (key == null && pathValue != null) key = contactKey(pathValue.contains("@") ? pathValue : null, pathValue);
        if (key == null) return Reply.error(400, "invalid_request", "emailAddress or phone");
        long now = System.currentTimeMillis();
        List<Long> recent = s.codeRequests.computeIfAbsent(key, k -> new ArrayList<>());
        recent.removeIf(t -> t < now - 60_000);
        if (recent.size() >= CODES_PER_MINUTE) return Reply.error(429, "rate_limited", "too many codes requested");
        recent.add(now);
        String code = s.newCode();
        s.codes.put(key, code);
        System.out.println("[backend] verification code for " + key + ": " + code);
        return Reply.created(Store.obj("sent", true));
    }

    /** Creates the account of a UserRegistration once its contact's code matches. */
    private static Reply signUp(Store s, Call c) {
        JsonObject reg = c.json();
        String email = Store.str(reg, "emailAddress");
        String phone = Store.str(reg, "phone");
        String key = contactKey(email, phone);
        if (key == null || !c.var("code").equals(s.codes.get(key))) {
            return Reply.error(403, "access_denied", "auth.error.verificationCode");
        }
        String username = Store.str(reg, "username");
        String password = Store.str(reg, "password");
        if (Store.blank(username) || password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return Reply.error(400, "invalid_request", "username and a password of " + MIN_PASSWORD_LENGTH + " characters");
        }
        String dob = Store.str(reg, "dateOfBirth");
        if (dob != null && dob.length() >= 10) {
            try {
                if (Period.between(LocalDate.parse(dob.substring(0, 10)), LocalDate.now()).getYears() < MIN_REGISTRATION_AGE) {
                    return Reply.error(400, "invalid_request", "minRegistrationAge");
                }
            } catch (RuntimeException e) {
                return Reply.error(400, "invalid_request", "dateOfBirth");
            }
        }
        if (s.findUser(username) != null || (email != null && s.findUser(email) != null)
                || (phone != null && s.findUser(phone) != null)) {
            return Reply.error(409, "conflict", "user exists");
        }
        s.codes.remove(key);
        User u = new User();
        u.id = s.newId("u");
        u.password = password;
        JsonObject p = Store.obj("id", u.id, "username", username, "emailAddress", email, "phone", phone,
                "termsAccepted", Store.bool(reg, "termsAccepted", false), "complianceLevel", 0,
                "cydadorViewOrder", new JsonArray(), "privileges", new JsonArray(), "registrationTimestamp", Store.now(), "payerId", "payer-" + u.id);
        Store.merge(p, reg, "gender", "givenName", "familyName", "displayName", "attributes", "clientAttributes");
        if (dob != null) p.addProperty("dateOfBirth", dob.length() == 10 ? dob + "T00:00:00.000Z" : dob);
        p.add("interestGroups", reg.has("interests") ? reg.get("interests") : new JsonArray());
        if (Store.str(reg, "location") != null) p.add("location", Store.obj("name", Store.str(reg, "location")));
        u.profile = p;
        u.topics = Config.defaultTopics();
        s.users.put(u.id, u);
        System.out.println("[backend] signed up " + username);
        return Reply.created(p);
    }

    /** The token endpoint: password, refresh_token and token_annex grants. */
    private static Reply token(Store s, Call c) {
        Map<String, List<String>> f = c.form();
        String grant = first(f, "grant_type");
        if ("password".equals(grant)) {
            User u = s.findUser(first(f, "userName"));
            if (u == null || !u.password.equals(first(f, "password"))) {
                return Reply.error(400, "access_denied", "auth.error.badCredentials");
            }
            Pushes.register(u, first(f, "installation_id"));
            return Reply.ok(s.issueTokens(u, first(f, "scope")));
        }
        if ("refresh_token".equals(grant)) {
            String userId = s.refreshTokens.remove(String.valueOf(first(f, "refresh_token")));
            User u = userId == null ? null : s.users.get(userId);
            if (u == null) return Reply.error(400, "invalid_grant", "refresh token unknown or used");
            Pushes.register(u, first(f, "installation_id"));
            return Reply.ok(s.issueTokens(u, null));
        }
        if ("token_annex".equals(grant)) {
            Store.Token t = s.accessTokens.get(String.valueOf(first(f, "token_id")));
            User u = t == null ? null : s.users.get(t.userId);
            if (u == null || t.expires < System.currentTimeMillis()) return Reply.error(400, "invalid_grant", "token_id");
            return Reply.ok(s.issueTokens(u, first(f, "scope")));
        }
        return Reply.error(400, "unsupported_grant_type", grant);
    }

    /** Ends every token of a user (account deletion). */
    static void revokeAll(Store s, User u) {
        s.accessTokens.values().removeIf(t -> t.userId.equals(u.id));
        for (Iterator<String> it = s.refreshTokens.values().iterator(); it.hasNext(); ) if (it.next().equals(u.id)) it.remove();
    }

    private static String first(Map<String, List<String>> f, String key) {
        List<String> v = f.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }
}
