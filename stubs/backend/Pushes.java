// The replacement's push sender, the back end's side of Cloud Messaging: the token call's installation_id is the
// push token of the device that signed in, and each notification made for its user is sent to that token (its
// type as "body", its parameters as the data) through the Cloud Messaging stand-in, which hands it to the device,
// unless her persona in the notification's padoq has pushes switched off (notificationPreferences.enablePush).
package backend;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

final class Pushes {

    private Pushes() {}

    static void register(Store.User u, String pushToken) {
        if (u != null && pushToken != null) u.pushToken = pushToken;
    }

    static void send(Store s, Store.User to, String messageKey, JsonObject parameters) {
        if (to.pushToken == null) return;
        Store.Padoq p = s.padoqs.get(Store.str(parameters, "cydadorName"));
        Store.Persona x = p == null ? null : Padoqs.personaOf(p, to);
        if (x != null && !Store.bool(Store.child(x.json, "notificationPreferences"), "enablePush", true)) return;
        Map<String, String> data = new HashMap<>();
        data.put("body", messageKey);
        for (Map.Entry<String, JsonElement> e : parameters.entrySet()) {
            if (e.getValue().isJsonPrimitive()) data.put(e.getKey(), e.getValue().getAsString());
        }
        FirebaseMessaging.send(to.pushToken, data);
    }
}
