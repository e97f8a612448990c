package rz;

import java.nio.charset.Charset;

import okhttp3.MediaType;

// OkHttp's MediaType under its shrunken name (rz.MediaType is the same class). OkHttp's MediaType
// is final, so this holds one: c() and a_2.a() are get(), a_2.b() is parse(), and a() is
// charset(default).
public final class z_2 {

    final MediaType mediaType;

    private z_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static z_2 c(String mediaType) {
        return a_2.a(mediaType);
    }

    public Charset a(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }

    /** MediaType's companion under its shrunken name. */
    public static final class a_2 {
        private a_2() {
        }

        /** get: throws on a malformed media type */
        public static z_2 a(String mediaType) {
            return new z_2(MediaType.get(mediaType));
        }

        /** parse: null for a malformed media type */
        public static z_2 b(String mediaType) {
            MediaType parsed = MediaType.parse(mediaType);
            return parsed == null ? null : new z_2(parsed);
        }
    }
}
