// The replacement's sender of chat pushes, the back end's side of the app's chats: the app's devices write chat
// messages and their push tokens (users/<persona>/devices) into the Realtime Database stand-in's tree of padoqs; each
// new message is pushed to the devices of the chat's other members through the Cloud Messaging stand-in, with the
// data the app's messaging service reads (type MESSAGE_TEXT or MESSAGE_IMAGE, cydador, chat, sender, text, image).
package backend;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MemoryTree;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ChatPushes {

    private static final List<String> PADOQS = List.of("padoqs");
    private static final Object WATCHER = new Object();
    private static MemoryTree tree;

    private ChatPushes() {}

    /** Watches the app's tree (its database URL); the data already there when it starts is not pushed. */
    static synchronized void watch() {
        tree = MemoryTree.forUrl(appcore.App.c().c.c);
        tree.register(new MemoryTree.Registration(PADOQS, WATCHER) {
            private boolean started;

            @Override
            public void deliver(DatabaseReference ref, Object old, Object now) {
                if (started) send(old, now);
                started = true;
            }
        });
    }

    static synchronized void stop() {
        if (tree != null) tree.unregister(PADOQS, WATCHER);
        tree = null;
    }

    private static void send(Object old, Object now) {
        for (Map.Entry<?, ?> padoq : entries(now)) {
            for (Map.Entry<?, ?> chat : entries(child(padoq.getValue(), "messages"))) {
                for (Map.Entry<?, ?> message : entries(chat.getValue())) {
                    if (child(old, padoq.getKey(), "messages", chat.getKey(), message.getKey()) != null) continue;
                    Object sender = child(message.getValue(), "sender");
                    Object text = child(message.getValue(), "text");
                    Object image = child(message.getValue(), "image");
                    if (text == null && image == null) continue;
                    Map<String, String> data = new HashMap<>();
                    data.put("type", text != null && !text.toString().isEmpty() ? "MESSAGE_TEXT" : "MESSAGE_IMAGE");
                    data.put("cydador", padoq.getKey().toString());
                    data.put("chat", chat.getKey().toString());
                    if (sender != null) data.put("sender", sender.toString());
                    if (text != null) data.put("text", text.toString());
                    if (image != null) data.put("image", image.toString());
                    for (Map.Entry<?, ?> member : entries(child(padoq.getValue(), "chats", chat.getKey(), "members"))) {
                        if (!Boolean.TRUE.equals(member.getValue()) || member.getKey().equals(sender)) continue;
                        for (Map.Entry<?, ?> device : entries(child(padoq.getValue(), "users", member.getKey(), "devices"))) {
                            FirebaseMessaging.send(device.getKey().toString(), data);
                        }
                    }
                }
            }
        }
    }

    private static Object child(Object node, Object... keys) {
        for (Object key : keys) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    private static Iterable<? extends Map.Entry<?, ?>> entries(Object node) {
        return node instanceof Map ? ((Map<?, ?>) node).entrySet() : List.<Map.Entry<?, ?>>of();
    }
}
