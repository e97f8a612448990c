// Part of the back end's small working replacement (see BackendServer): the configuration that the app needs to
// start (client settings, app menus, categories, interests, notification topics, privileges, currencies, pages).
package backend;

import static backend.Store.arr;
import static backend.Store.obj;

import backend.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers GET routes on the router whose answers are mostly JSON built from fixed values, with
 * some parts taken from the Store on each call: the home tiles and extra menus, the padoqs' posts
 * for QR links, the createCydador overrides and the stored rich tags. Client settings also read
 * the backend.* system properties on every request, so changing one takes effect on the next call.
 * Pages answer as JSON for the FAQ, plain text for the terms and HTML for the rest, and give 404
 * for any other name.
 */
final class Config {

    /** The deployment's rich tags (backend.richTags, names split by commas; none by default); new padoqs permit them. */
    static JsonArray richTags() {
        JsonArray tags = new JsonArray();
        for (String name : System.getProperty("backend.richTags", "").split(",")) {
            if (!name.isBlank()) tags.add(obj("name", name.trim(), "category", "TAG"));
        }
        return tags;
    }
    private Config() {
    }

    static void register(BackendServer.Router r, Store s) {
        r.on("GET", "client-settings", c -> Reply.ok(clientSettings(s)));
        r.on("GET", "app-menu", c -> {
            JsonObject member = menu("member-main", "Home", item(0, "Feed", "HOME_FEED"), item(1, "My groups", "MEMBER_PADOQS"),
                        item(2, "Explore", "EXPLORE"), item(3, "Calendar", "CALENDAR"),
                        item(4, "Notifications", "NOTIFICATIONS"), item(5, "Account", "ACCOUNT"));
            member.getAsJsonArray("items").addAll(s.homeTiles);
            if (s.menus.containsKey("member-main")) member.add("topBar", s.menus.get("member-main").get("topBar"));
            JsonArray menus = arr(member,
                menu("visitor-main", "Welcome", item(0, "Log in", "SIGN_IN"), item(1, "Sign up", "SIGN_UP"),
                        item(2, "Explore", "EXPLORE"), item(3, "FAQ", "FAQ")));
            for (JsonObject m : s.menus.values()) if (!"member-main".equals(m.get("id").getAsString())) menus.add(m);
            return Reply.ok(obj("menus", menus));
        });
        r.on("GET", "advert", c -> Reply.ok(obj("advertsResponse", new JsonArray())));
        r.on("GET", "link", c -> {
            List<String> links = new ArrayList<>();
            String qr = String.valueOf(c.param("qrCodeUrl"));
            for (Store.Padoq p : s.padoqs.values()) {
                if (!qr.contains("cydador/" + p.name())) continue;
                // A code that names one of the padoq's posts (a form, .../cydador/{name}/{id}) leads to that post.
                String link = s.apiBase + "cydador/" + p.name();
                for (Store.Post post : p.posts) if (qr.endsWith("cydador/" + p.name() + "/" + Store.str(post.json, "id"))) link = Store.str(post.json, "uri");
                links.add(link);
            }
            return Reply.ok(obj("links", arr(links.toArray())));
        });
        r.on("GET", "category", c -> Reply.ok(obj("categories", arr(
                category("sport", "Sport", "football", "running", "swimming"),
                category("music", "Music", "choirs", "bands"),
                category("community", "Community", "neighbours", "schools", "volunteering"),
                category("learning", "Learning", "languages", "book-clubs"),
                category("business", "Business", "shops", "services")))));
        r.on("GET", "interest", c -> Reply.ok(obj("interests", arr(
                interest("Football", "sport"), interest("Running", "sport"), interest("Singing", "music"),
                interest("Gardening", "community"), interest("Reading", "learning"), interest("Cooking", "community")))));
        r.on("GET", "notification/topic", c -> {
            JsonArray topics = new JsonArray();
            for (String[] t : TOPICS) topics.add(obj("name", t[0], "description", t[1]));
            return Reply.ok(obj("topics", topics));
        });
        r.on("GET", "user/privileges", c -> Reply.ok(obj("levels", arr(
                obj("name", "BASIC", "description", "Every signed-up user", "level", 0),
                obj("name", "VERIFIED", "description", "Verified contact details", "level", 1),
                obj("name", "ORGANISER", "description", "Can run paid groups", "level", 2)))));
        r.on("GET", "provider/{provider}/currency", c -> Reply.ok(obj("currencies", arr(
                obj("code", "GBP", "exponent", "2", "symbol", "£"), obj("code", "EUR", "exponent", "2", "symbol", "€"),
                obj("code", "USD", "exponent", "2", "symbol", "$")))));
        r.on("GET", "pages/{page}", Config::page);
    }

    private static final String[][] TOPICS = {
        {"POSTS", "New posts in your groups"}, {"COMMENTS", "Comments on your posts"},
        {"EVENTS", "Event invitations and reminders"}, {"PAYMENTS", "Payment requests and receipts"},
        {"MEMBERSHIP", "Join requests and answers"}};

    static JsonArray defaultTopics() {
        JsonArray topics = new JsonArray();
        for (String[] t : TOPICS) topics.add(obj("name", t[0], "push", true, "visible", true));
        return topics;
    }

    static JsonObject clientSettings(Store s) {
        // An email sign-up deployment: the sign-in form keeps to the phone while SMS is allowed too.
        JsonObject onboarding = obj("allowSms", false, "allowEmail", true, "allowSignUp", true,
                "signUpUrl", null, "maxJoinPadoqsLimit", 5, "forgottenPasswordUrl", null,
                "userAppMenuPersonalisationCategory", "MAIN", "userAppMenuPersonalisationEditable", true,
                "passwordMinLength", Auth.MIN_PASSWORD_LENGTH, "showCreateGroupAfterAccountCreation", true,
                "createGroupImageUri", null);
        // A deployment picks padoq categories or user interests; backend.cydadorCategories=false picks interests.
        // backend.anonymousDislikes=true lets members dislike a post anonymously.
        JsonObject configuration = obj("useCydadorCategories", Boolean.parseBoolean(System.getProperty("backend.cydadorCategories", "true")), "notificationTopicsEnabled", true,
                "noContentAnimationsEnabled", false, "tileMenuPullToRefreshEnabled", true,
                "reportIssueUrl", s.selfBase + "pages/report-issue", "verifiedPadoqsEnabled", true,
                "showCreatePostsOnRootTileMenu", true, "pinboardCreateNoteButtonEnabled", true,
                "allowContinuousWifiCheck", true,
                "forms", obj("showOpeningPage", true, "allowReplyToAlternativeRecipient", false),
                "posts", obj("anonymousLikesEnabled", true, "anonymousDislikesEnabled", Boolean.getBoolean("backend.anonymousDislikes"),
                        "paymentTriggerAddRoleMinAmount", 100, "videosStartWithSoundOn", false),
                "account", obj("showDOB", true, "showGender", true, "locationEnabled", true, "postcodeEnabled", true,
                        "emailAllowChange", true, "membershipEnabled", true, "passwordAllowChange", true,
                        "usernameAllowChange", true, "deletionRequestEmail", null, "countryOfResidenceEnabled", true,
                        "apiAccountDeletionEnabled", true),
                "avatars", obj("cydadorAvatarLibrary", true, "accountAvatarLibrary", true, "personaAvatarLibrary", true,
                        "allowEditOfUserAvatar", true, "allowEditOfPersonaAvatar", true, "useUserAvatarOnJoinCydador", true,
                        "allowCreationOfUserAvatar", true, "allowCreationOfPersonaAvatar", true),
                "explore", obj("adsEnabled", false, "groupsEnabled", true, "groupsOrderedByMemberCount", true),
                "homefeed", obj("qrScannerEnabled", true, "imageCaptureEnabled", true),
                "myPadoqs", obj("showGrouped", false, "showEmptyView", true, "showGroupGroupings", new JsonArray()),
                "payments", obj("walletsEnabled", true, "directPaymentsEnabled", true),
                "joinCydador", obj("allowViewOfInformation", true, "publicAllowGuestsRequiresPayment", false,
                        "privilegesUpsellUrl", null),
                "myProfile", obj("showPosts", true, "showCalendar", true, "useUsernameAsTitle", false),
                "onboarding", onboarding,
                "createCydador", obj("privacyTypeEnabled", true, "requiredInfoEnabled", true, "palettePickerEnabled", true,
                        "overrideStereotype", null, "termsUri", s.selfBase + "pages/group-terms",
                        "initialPostCreationForced", Boolean.parseBoolean(System.getProperty("backend.initialPostCreationForced", "false")), "initialPostCreationRole", "admin",
                        "initialAdvertPostCreationUserAlert", false, "initialAdvertPostCreationSubType", null,
                        "initialAdvertPostCreationShowInFeed", true, "initialAdvertPostCreationRequiresTag", false,
                        "initialAdvertPostCreationImageLimit", 4, "initialAdvertPostCreationUserAlertImageUri", null,
                        "cydadorSubcategoryLimit", 3, "ageSelectionEnabled", true));
        // The deployment's own create-padoq values (BackendServer.setCreateCydadorOption) over these.
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : s.createCydador.entrySet()) {
            configuration.getAsJsonObject("createCydador").add(e.getKey(), e.getValue());
        }
        return obj("termsAndConditionsUri", s.selfBase + "pages/terms", "faqUri", s.selfBase + "pages/faq",
                "privacyPolicyUri", s.selfBase + "pages/privacy", "provisionPadoqs", Boolean.parseBoolean(System.getProperty("backend.provisionPadoqs", "false")),
                // backend.memberMenu=false: a deployment without a member menu, whose home is the tab home.
                "menus", obj("memberMainMenuId", Boolean.parseBoolean(System.getProperty("backend.memberMenu", "true")) ? "member-main" : null, "memberSecondaryMenuId", s.memberSecondaryMenu,
                        "visitorMainMenuId", "visitor-main", "visitorSecondaryMenuId", null),
                "visitorAuthTokenId", s.visitorToken, "richTags", withAll(richTags(), s.richTags), "attributes", s.attributes,
                "configuration", configuration, "minRegistrationAge", Auth.MIN_REGISTRATION_AGE, "algoliaIndexPrefix", null);
    }

    private static JsonArray withAll(JsonArray a, JsonArray b) {
        a.addAll(b);
        return a;
    }

    static JsonObject menu(String id, String label, JsonObject... items) {
        return obj("id", id, "disabled", false, "version", 1, "label", label, "height", 3, "width", 2,
                "category", "MAIN", "items", arr((Object[]) items), "itemCornerRadius", 8, "itemPadding", 4);
    }

    private static JsonObject item(int position, String title, String action) {
        return item(position, title, action, new JsonObject());
    }

    static JsonObject item(int position, String title, String action, JsonObject params) {
        return obj("title", title, "width", 1, "height", 1, "action", obj("type", action, "params", params),
                "colour", position % 2 == 0 ? "#1E88E5" : "#43A047", "foregroundColour", "#FFFFFF", "position", position,
                "showTitle", true, "textAlignment", "CENTER", "textSize", "MEDIUM", "newContent", false);
    }

    private static JsonObject category(String id, String name, String... subcategories) {
        JsonArray subs = new JsonArray();
        for (String sub : subcategories) subs.add(obj("id", id + "." + sub, "name", sub.replace('-', ' ')));
        return obj("id", id, "name", name, "subcategories", subs);
    }

    private static JsonObject interest(String name, String group) {
        return obj("name", name, "groups", arr(group));
    }

    /** Pages that the settings link to: the terms as plain text and the privacy policy as HTML, the FAQs as JSON, and a password-reset note that no setting links to (the app resets in its own screens). */
    private static Reply page(Call c) {
        String page = c.var("page");
        String text;
        switch (page) {
            case "terms": text = "Terms and conditions: be kind, post only what you may share, and follow each group's own terms."; break;
            case "group-terms": text = "Group terms: the group's admins answer for what the group posts and asks members to pay."; break;
            case "privacy": text = "Privacy policy: this test server keeps your data in memory only, until it stops."; break;
            case "faq": // the app reads this page as its FAQs (FaqsResponse: prologue, faqs of question and answer)
                return Reply.ok(obj("prologue", "FAQ", "faqs", arr(
                        obj("question", "How do I sign up?", "answer", "With the verification code that is sent to your email."),
                        obj("question", "How do I join a group?", "answer", "Find it in Explore and ask to join."))));
            case "password-reset": text = "Password reset: ask for a reset code in the app; this server prints it."; break;
            default: return Reply.error(404, "not_found", page);
        }
        // The app's terms reader (TermsItemModel) shows the body as it comes, with its links made clickable: plain text.
        if (page.equals("terms")) return Reply.text("text/plain; charset=utf-8", text);
        return Reply.text("text/html; charset=utf-8", "<html><body><p>" + text + "</p></body></html>");
    }
}
