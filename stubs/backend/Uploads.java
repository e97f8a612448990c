// Part of the back end's small working replacement (see BackendServer): tus uploads (protocol 1.0.0) into a media slot.
// The slot (POST .../media, its size given) is the upload the app's video uploader (VideoTusUploadWorker) sends its
// bytes to, chunk by chunk, each as a PATCH at the offset that the slot holds; once all its size has come, the slot
// serves the bytes (GET media/{id}).
package backend;

import backend.Store.Media;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Uploads {
    private Uploads() {
    }

    static void register(BackendServer.Router r, Store s) {
        r.on("PATCH", "media/{id}", c -> {
            s.user(c);
            Media m = s.media.get(c.var("id"));
            if (m == null) return Reply.error(404, "not_found", "media");
            if (!"1.0.0".equals(c.headers.getFirst("Tus-Resumable"))) return Reply.error(412, "precondition_failed", "Tus-Resumable");
            if (!"application/offset+octet-stream".equals(c.contentType)) return Reply.error(415, "unsupported_media_type", c.contentType);
            if (!String.valueOf(m.received.size()).equals(c.headers.getFirst("Upload-Offset"))) {
                return Reply.error(409, "conflict", "Upload-Offset is " + m.received.size());
            }
            if (m.received.size() + c.body.length > m.size) return Reply.error(413, "too_large", "Upload-Length is " + m.size);
            m.received.write(c.body, 0, c.body.length);
            if (m.received.size() == m.size) uploaded(s, m);
            return Reply.noContent().header("Tus-Resumable", "1.0.0").header("Upload-Offset", String.valueOf(m.received.size()));
        });
    }

    /** The whole video has come: the slot serves it, and the post's attachment has its content and its stream. */
    private static void uploaded(Store s, Media m) {
        m.bytes = m.received.toByteArray();
        for (Store.Padoq p : s.padoqs.values()) {
            for (Store.Post post : p.posts) {
                for (JsonElement e : post.json.getAsJsonArray("attachments")) {
                    JsonObject entry = e.getAsJsonObject();
                    if (!m.id.equals(Store.str(entry, "id"))) continue;
                    entry.addProperty("hasContent", true);
                    Posts.touch(post);
                    if (entry.has("mediaData")) entry.getAsJsonObject("mediaData").addProperty("m3u8StreamLink", s.mediaUrl(m));
                }
            }
        }
    }
}
