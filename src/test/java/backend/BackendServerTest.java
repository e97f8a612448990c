package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the back end's replacement through real HTTP on the app's own base URLs, rewritten by the setting:
 * sign-up with the printed code, log in, create a group, list it, and refresh after a 401.
 */
public class BackendServerTest {
    private static final String API = "https://api.backend.example/";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BackendUrlInterceptor()).build();

    @Before
    public void start() {
        BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void signUpLogInCreateAndListGroupsCarryState() throws IOException {
        String code = printedCode("{\"emailAddress\":\"ann@example.com\"}");
        String registration = "{\"username\":\"ann\",\"emailAddress\":\"ann@example.com\",\"password\":\"secret1\",\"termsAccepted\":true}";
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(403, call("PUT", "gatekeeper/user/" + wrong, registration, null).code);
        assertEquals(201, call("PUT", "gatekeeper/user/" + code, registration, null).code);
        assertEquals(403, call("PUT", "gatekeeper/user/" + code, registration, null).code);

        Result bad = token(new FormBody.Builder().add("grant_type", "password").add("userName", "ann").add("password", "nope"));
        assertEquals(400, bad.code);
        assertEquals("auth.error.badCredentials", bad.json.get("error_description").getAsString());
        Result login = token(new FormBody.Builder().add("grant_type", "password").add("userName", "ann@example.com")
                .add("password", "secret1"));
        assertEquals(200, login.code);
        String access = login.json.get("access_token").getAsString();

        assertEquals(201, call("POST", "cydador", "{\"name\":\"choir\",\"title\":\"Town choir\"}", access).code);
        assertEquals(409, call("POST", "cydador", "{\"name\":\"choir\",\"title\":\"Other\"}", access).code);
        Result mine = call("GET", "current-user/cydador", null, access);
        assertEquals("Town choir", mine.json.getAsJsonArray("padoqs").get(0).getAsJsonObject().get("title").getAsString());
        Result found = call("GET", "cydador?search=choir", null, null);
        assertEquals(1, found.json.getAsJsonArray("padoqs").get(0).getAsJsonObject().get("memberCount").getAsInt());

        BackendServer.expireAccessTokens();
        assertEquals(401, call("GET", "current-user", null, access).code);
        Result refreshed = token(new FormBody.Builder().add("grant_type", "refresh_token")
                .add("refresh_token", login.json.get("refresh_token").getAsString()));
        assertEquals(200, refreshed.code);
        String next = refreshed.json.get("access_token").getAsString();
        assertNotEquals(access, next);
        assertEquals("ann", call("GET", "current-user", null, next).json.get("username").getAsString());
    }

    /** Asks for a verification code and reads it where a person running the server would: its output. */
    private String printedCode(String contact) throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(201, call("POST", "gatekeeper/channelIdToken", contact, null).code);
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("verification code for ann@example.com: (\\d{6})").matcher(printed.toString());
        assertTrue(printed.toString(), m.find());
        return m.group(1);
    }

    private Result token(FormBody.Builder form) throws IOException {
        return execute(new Request.Builder().url(API + "gatekeeper/token").post(form.add("client_id", "app").build()));
    }

    private Result call(String method, String path, String body, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(API + path)
                .method(method, body == null ? null : RequestBody.create(JSON, body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        return execute(request);
    }

    private Result execute(Request.Builder request) throws IOException {
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            return new Result(response.code(), text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject());
        }
    }

    private static final class Result {
        final int code;
        final JsonObject json;

        Result(int code, JsonObject json) {
            this.code = code;
            this.json = json;
        }
    }
}
