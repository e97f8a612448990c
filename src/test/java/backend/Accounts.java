package backend;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helper: an account made through the replacement's own sign-up endpoints, as another client would. */
public final class Accounts {

    private Accounts() {
    }

    public static void signUp(String email, String username, String password) throws IOException {
        send("POST", "channelIdToken", "{\"emailAddress\":\"" + email + "\"}");
        send("PUT", "user/" + BackendServer.sentCode(email), "{\"emailAddress\":\"" + email + "\",\"username\":\""
                + username + "\",\"password\":\"" + password + "\",\"termsAccepted\":true}");
    }

    private static void send(String method, String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.url() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        if (status >= 300) throw new IOException(method + " " + path + ": " + status);
    }
}
