// Part of the back end's small working replacement (see BackendServer): one HTTP answer.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {
    final int status;
    final byte[] body;
    final String contentType;
    final Map<String, String> headers = new LinkedHashMap<>();

    Reply(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static Reply ok(JsonElement body) {
        return json(200, body);
    }

    static Reply created(JsonElement body) {
        return json(201, body);
    }

    static Reply noContent() {
        return new Reply(204, null, null);
    }

    static Reply text(String contentType, String text) {
        return new Reply(200, text.getBytes(StandardCharsets.UTF_8), contentType);
    }

    /** The OAuth-style error body that the app reads: {"error": ..., "error_description": ...}. */
    static Reply error(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        if (description != null) body.addProperty("error_description", description);
        return json(status, body);
    }

    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Thrown by a handler to end the call with the given reply. */
    static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    static Failure fail(int status, String error, String description) {
        return new Failure(error(status, error, description));
    }
}
