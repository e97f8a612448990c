/*
 * Signs up test accounts and sends raw HTTP requests to the local back end that BackendServer
 * runs. signUp is two calls through send: a POST for the address, then a PUT to a path built from
 * the code BackendServer.sentCode reports for that address, so the server must be running and the
 * POST must come first. send writes the body as UTF-8, adds a bearer token when given one, and
 * returns the reply text.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helper: an account made through the replacement's own sign-up endpoints, as another client would. */
public final class Accounts {

    private Accounts() {
    }

    public static final String JSON = "application/json";

    public static void signUp(String email, String username, String password) throws IOException {
        // This request must come before the next line, which reads back the code the server holds
        // for this address.
        send("POST", "channelIdToken", JSON, "{\"emailAddress\":\"" + email + "\"}", null);
        // The code becomes part of the path, and the body repeats the address beside fixed profile
        // fields.
        send("PUT", "user/" + BackendServer.sentCode(email), JSON, "{\"emailAddress\":\"" + email + "\",\"username\":\""
                + username + "\",\"password\":\"" + password + "\",\"termsAccepted\":true,\"dateOfBirth\":\"1990-05-01\",\"gender\":\"FEMALE\"}", null);
    }

    /** Sends a body to the replacement, with the access token when one is given, and returns its answer. */
    public static String send(String method, String path, String type, String body, String token) throws IOException {
        // The path is appended to url() exactly as given.
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.url() + path).openConnection();
        connection.setRequestMethod(method);
        // Every call writes a body, so body must not be null; getBytes below would throw on it.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // Any status of 300 or more fails the call with method, path and status, for example "PUT
        // user/abc: 404".
        if (status >= 300) throw new IOException(method + " " + path + ": " + status);
        try (InputStream in = connection.getInputStream()) {
            // The whole reply is read as UTF-8; an empty reply gives "".
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
