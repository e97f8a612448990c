// Small working replacement of the laundry vendor's room API (laundry-api.example/prod/api/laundry-view/v1/,
// which LaundryActivity calls through RoomApplianceApi), a third party's server that can't be had here: an
// HTTP server on 127.0.0.1 that keeps the appliances it is given in memory and lists them by location.
package laundry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers GET room/appliances?location=ID (with an api_key) with {"appliances": [...]}: each appliance as the
 * vendor gives it, {"appliance_type": "W" or "D", "status": "IN USE" or "NOT IN USE", "out_of_service": 0 or 1}.
 * A location that was given no appliance is unknown (404). The app reaches it through {@link LaundryUrlInterceptor}.
 */
public final class LaundryServer {

    static final String PATH = "/prod/api/laundry-view/v1/room/appliances";

    private static HttpServer server;
    private static final Map<String, JsonArray> rooms = new LinkedHashMap<>();

    private LaundryServer() {
    }

    /** Starts on a free port of 127.0.0.1, sets the laundry.url setting to it and returns the port. */
    public static synchronized int start() {
        if (server != null) return server.getAddress().getPort();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("laundry replacement could not listen", e);
        }
        server.createContext("/", LaundryServer::serve);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(LaundryUrlInterceptor.PROPERTY, url);
        System.out.println("[laundry] listening on " + url);
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        rooms.clear();
        System.clearProperty(LaundryUrlInterceptor.PROPERTY);
    }

    /** Puts an appliance into a location's laundry room: type "W" (washer) or "D" (dryer), status "IN USE" or "NOT IN USE". */
    public static synchronized void addAppliance(String location, String type, String status, boolean outOfService) {
        JsonObject a = new JsonObject();
        a.addProperty("appliance_type", type);
        a.addProperty("status", status);
        a.addProperty("out_of_service", outOfService ? 1 : 0);
        rooms.computeIfAbsent(location, k -> new JsonArray()).add(a);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status;
        String body;
        synchronized (LaundryServer.class) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonArray room = rooms.get(query.get("location"));
            if (!"GET".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
                status = 404;
                body = "{\"message\":\"not found\"}";
            } else if (query.get("api_key") == null) {
                status = 403;
                body = "{\"message\":\"missing api key\"}";
            } else if (room == null) {
                status = 404;
                body = "{\"message\":\"unknown location\"}";
            } else {
                JsonObject reply = new JsonObject();
                reply.add("appliances", room.deepCopy());
                status = 200;
                body = reply.toString();
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null) return fields;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
