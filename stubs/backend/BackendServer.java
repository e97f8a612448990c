// Small working replacement of the app's back end (api.backend.example and the other base URLs that
// CydadorApplication names), which can't be had here: an HTTP server on 127.0.0.1 keeping its state in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts with {@link #start()} (a free port) or {@link #start(int)}, prints the URL it listens on, and answers the
 * endpoints of the app's Retrofit interfaces from the state that earlier calls built. The path prefixes of the
 * secondary base URLs (gatekeeper/, resrc/, concourse/, agora/) are dropped before routing.
 */
public final class BackendServer {

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    private static String url;
    private static boolean ownsSetting;

    private BackendServer() {
    }

    /**
     * Starts the replacement on a free port of 127.0.0.1 and returns that port. Unless the setting backend.url is
     * already given, it is set to this server, so that {@link BackendUrlInterceptor} sends the app's calls here.
     */
    public static int start() {
        return start(0);
    }

    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("back end replacement could not listen on port " + port, e);
        }
        int bound = server.getAddress().getPort();
        url = "http://127.0.0.1:" + bound + "/";
        store = new Store(System.getProperty("backend.apiBase", "https://api.backend.example/"), url);
        Router router = new Router();
        Config.register(router, store);
        Auth.register(router, store);
        Account.register(router, store);
        Padoqs.register(router, store);
        Posts.register(router, store);
        Payments.register(router, store);
        PostExtras.register(router, store);
        HostedPage.register(router, store);
        Uploads.register(router, store);
        ChatPushes.watch();
        // backend.homeTiles: tiles added as addHomeTile does, "Title=TYPE" or "Title=TYPE{params}", split by ';'.
        for (String tile : System.getProperty("backend.homeTiles", "").split(";")) {
            if (tile.isBlank()) continue;
            String[] t = tile.split("=", 2);
            int brace = t[1].indexOf('{');
            addHomeTile(t[0].trim(), (brace < 0 ? t[1] : t[1].substring(0, brace)).trim(), brace < 0 ? "{}" : t[1].substring(brace));
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", exchange -> serve(router, exchange));
        server.start();
        if (System.getProperty(BackendUrlInterceptor.PROPERTY) == null) {
            System.setProperty(BackendUrlInterceptor.PROPERTY, url);
            ownsSetting = true;
        }
        System.out.println("[backend] listening on " + url);
        return bound;
    }

    public static synchronized void stop() {
        if (server == null) return;
        ChatPushes.stop();
        server.stop(0);
        executor.shutdownNow();
        if (ownsSetting) System.clearProperty(BackendUrlInterceptor.PROPERTY);
        ownsSetting = false;
        server = null;
        store = null;
        url = null;
    }

    /** The URL the replacement listens on, e.g. http://127.0.0.1:40123/, or null when stopped. */
    public static synchronized String url() {
        return url;
    }

    /** Ends every access token issued so far, so the next authorised call gets 401 and the app refreshes. */
    public static synchronized void expireAccessTokens() {
        if (store != null) synchronized (store) {
            store.accessTokens.clear();
        }
    }

    /** The verification code last "sent" to an email address or phone, as its owner would read it; null if none. */
    public static synchronized String sentCode(String contact) {
        if (store == null) return null;
        synchronized (store) {
            return store.codes.get(Auth.contactKey(contact.contains("@") ? contact : null, contact));
        }
    }

    /** The push token that the user's device last gave (its sign-in's installation_id), as the push sender holds it; null if none. */
    public static synchronized String pushToken(String user) {
        if (store == null) return null;
        synchronized (store) {
            Store.User u = store.findUser(user);
            return u == null ? null : u.pushToken;
        }
    }

    /** The messages users sent to the deployment (POST message: subject, message, sender), oldest first, as JSON. */
    public static synchronized String sentMessages() {
        if (store == null) return "[]";
        synchronized (store) {
            return store.messages.toString();
        }
    }

    /** Sets one of the deployment's client attributes (e.g. signUpRequiredInfo) to a JSON value. */
    public static synchronized void setAttribute(String name, String json) {
        synchronized (store) {
            store.attributes.add(name, com.google.gson.JsonParser.parseString(json));
        }
    }

    /** Sets one value of the deployment's create-padoq configuration (e.g. ageSelectionEnabled) to a JSON value. */
    public static synchronized void setCreateCydadorOption(String name, String json) {
        synchronized (store) {
            store.createCydador.add(name, JsonParser.parseString(json));
        }
    }

    /** Adds a tile (an app-menu action type and its params as JSON) to the deployment's member home menu. */
    public static synchronized void addHomeTile(String title, String type, String paramsJson) {
        synchronized (store) {
            store.homeTiles.add(Config.item(6 + store.homeTiles.size(), title, type,
                    com.google.gson.JsonParser.parseString(paramsJson).getAsJsonObject()));
        }
    }

    /** Adds a tile to one of the deployment's other app menus (a sub-menu, the drawer's), made with that label if new. */
    public static synchronized void addMenuTile(String menuId, String label, String title, String type, String paramsJson) {
        synchronized (store) {
            JsonArray items = store.menus.computeIfAbsent(menuId, id -> Config.menu(id, label)).getAsJsonArray("items");
            items.add(Config.item(items.size(), title, type, JsonParser.parseString(paramsJson).getAsJsonObject()));
        }
    }

    /** Sets an app menu's top bar: its shortcuts (a JSON array of tagName, tagAction, params, width, height). */
    public static synchronized void setMenuTopBar(String menuId, String richTagsJson) {
        synchronized (store) {
            JsonObject topBar = new JsonObject();
            topBar.add("richTags", JsonParser.parseString(richTagsJson));
            store.menus.computeIfAbsent(menuId, id -> Config.menu(id, id)).add("topBar", topBar);
        }
    }

    /** Adds a rich tag (a JSON object: name, category, description, imageUri, ...) to the deployment's client settings. */
    public static synchronized void addRichTag(String json) {
        synchronized (store) {
            store.richTags.add(JsonParser.parseString(json));
        }
    }

    /** Drops the deployment's rich tag of that name from its client settings. */
    public static synchronized void removeRichTag(String name) {
        synchronized (store) {
            store.richTags.asList().removeIf(tag -> name.equals(Store.str(tag.getAsJsonObject(), "name")));
        }
    }

    /** Names the app menu that fills a signed-in member's drawer (the client settings' memberSecondaryMenuId). */
    public static synchronized void setMemberSecondaryMenu(String menuId) {
        synchronized (store) {
            store.memberSecondaryMenu = menuId;
        }
    }

    /** Lets a padoq take payments through the given provider (e.g. MANGO_PAY, GLOBAL_PAYMENTS), as the deployment configures it. */
    public static synchronized void setPadoqPaymentProvider(String padoq, String provider) {
        synchronized (store) {
            JsonObject config = new JsonObject();
            // A hosted card payment page (GLOBAL_PAYMENTS) is this replacement's (HostedPage), for the padoq as its merchant.
            config.add(provider, "GLOBAL_PAYMENTS".equals(provider) ? Store.obj("hppFrame", store.selfBase + "hpp", "merchantId", padoq,
                    "secret", store.secret(), "hppVersion", "2") : new JsonObject());
            store.padoqs.get(padoq).details.add("paymentProvidersConfig", config);
        }
    }

    /** Sets a padoq's metadata (its attributes, a JSON object), as the deployment configures it, e.g. the building it is in. */
    public static synchronized void setPadoqAttributes(String padoq, String json) {
        synchronized (store) {
            store.padoqs.get(padoq).details.add("attributes", JsonParser.parseString(json));
        }
    }

    /** Sets one of a padoq's details (e.g. verified, tileMenu) to a JSON value, as the deployment configures it. */
    public static synchronized void setPadoqDetail(String padoq, String name, String json) {
        synchronized (store) {
            store.padoqs.get(padoq).details.add(name, JsonParser.parseString(json));
        }
    }

    /** Sets a padoq's room booking rules (its bookingInfo: slot lengths and allowances), as the deployment configures them. */
    public static synchronized void setPadoqBookingInfo(String padoq, String json) {
        synchronized (store) {
            store.padoqs.get(padoq).details.add("bookingInfo", JsonParser.parseString(json));
        }
    }

    /** Adds a bookable room to a padoq: a persona of no user with the calendar role, as the deployment sets its rooms up. */
    public static synchronized void addPadoqRoom(String padoq, String alias, String displayName) {
        synchronized (store) {
            Store.User room = new Store.User();
            room.id = "room:" + alias;
            room.profile = new com.google.gson.JsonObject();
            Padoqs.newPersona(store, room, store.padoqs.get(padoq), alias, displayName).json.add("roles", Store.arr("calendar"));
        }
    }

    /**
     * A test's own call: from now on a top-up is not answered failed but waits for its 3-D Secure page (secure-mode/{id}),
     * which takes the payment, credits the wallet and sends the page on to the top-up's return address.
     */
    public static synchronized void takePayments() {
        synchronized (store) {
            store.paymentsTaken = true;
        }
    }

    /** Runs the replacement until the process ends; the port is the first argument or a free one. */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Thread.currentThread().join();
    }

    private static void serve(Router router, HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            synchronized (store) {
                reply = router.dispatch(call);
            }
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "server_error", String.valueOf(e));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        byte[] body = reply.body;
        boolean empty = body == null || body.length == 0 || "HEAD".equals(exchange.getRequestMethod())
                || reply.status == 204;
        if (!empty) exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** One request: method, path segments (prefix dropped), query, headers and body. */
    static final class Call {
        final String method;
        final List<String> segments;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;
        final String accept;
        final String authorization;
        final com.sun.net.httpserver.Headers headers;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            List<String> parts = new ArrayList<>();
            for (String s : exchange.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) parts.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
            if (!parts.isEmpty() && Arrays.asList("gatekeeper", "resrc", "concourse", "agora").contains(parts.get(0))) {
                parts.remove(0);
            }
            segments = parts;
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            accept = String.valueOf(exchange.getRequestHeaders().getFirst("Accept"));
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            headers = exchange.getRequestHeaders();
        }

        String var(String name) {
            return vars.get(name);
        }

        int intVar(String name) {
            try {
                return Integer.parseInt(vars.get(name));
            } catch (NumberFormatException e) {
                throw new Reply.Failure(Reply.error(400, "invalid_request", name));
            }
        }

        String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) {
            List<String> values = query.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        /** The body as a JSON object; an empty or non-object body reads as an empty object. */
        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new Reply.Failure(Reply.error(400, "invalid_request", "body is not JSON"));
            }
        }

        /** The fields of a form-encoded body. */
        Map<String, List<String>> form() {
            Map<String, List<String>> fields = new LinkedHashMap<>();
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
            return fields;
        }

        boolean wantsCalendar() {
            return accept.contains("text/calendar");
        }

        private static void parseForm(String raw, Map<String, List<String>> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
    }

    interface Handler {
        Reply handle(Call call);
    }

    /** Routes by method and path template ("cydador/{name}/post/"); trailing slashes don't matter. */
    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        void on(String method, String template, Handler handler) {
            List<String> parts = new ArrayList<>();
            for (String s : template.split("/")) if (!s.isEmpty()) parts.add(s);
            routes.add(new Object[]{method, parts, handler});
        }

        @SuppressWarnings("unchecked")
        Reply dispatch(Call call) {
            boolean pathKnown = false;
            for (Object[] route : routes) {
                List<String> parts = (List<String>) route[1];
                if (parts.size() != call.segments.size()) continue;
                Map<String, String> vars = new LinkedHashMap<>();
                boolean match = true;
                for (int i = 0; i < parts.size() && match; i++) {
                    String p = parts.get(i);
                    if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), call.segments.get(i));
                    else match = p.equals(call.segments.get(i));
                }
                if (!match) continue;
                pathKnown = true;
                if (!route[0].equals(call.method)) continue;
                call.vars.clear();
                call.vars.putAll(vars);
                return ((Handler) route[2]).handle(call);
            }
            return pathKnown ? Reply.error(405, "method_not_allowed", call.method)
                    : Reply.error(404, "not_found", String.join("/", call.segments));
        }
    }
}
