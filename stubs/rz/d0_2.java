package rz;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

// OkHttp's Request under its shrunken name. OkHttp's Request is final, so this holds one: b is the
// url, c the method, d the headers, e the body and f the tags.
public final class d0_2 {

    /** The OkHttp request this stands for. */
    public final Request request;

    public final x_2 b;
    public final String c;
    public final w_2 d;
    public final RequestBody e;
    public final Map<Class<?>, Object> f;

    public d0_2(Request request) {
        this.request = request;
        this.b = new x_2(request.url());
        this.c = request.method();
        this.d = new w_2(request.headers());
        this.e = request.body();
        this.f = request.getTags$okhttp();
    }

    public d0_2(x_2 url, String method, w_2 headers, RequestBody body, Map<Class<?>, Object> tags) {
        this(build(url, method, headers, body, tags));
    }

    private static Request build(x_2 url, String method, w_2 headers, RequestBody body,
            Map<Class<?>, Object> tags) {
        Request.Builder builder = new Request.Builder().url(url.url).headers(headers.headers)
                .method(method, body);
        for (Map.Entry<Class<?>, Object> tag : tags.entrySet()) {
            tagAs(builder, tag.getKey(), tag.getValue());
        }
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private static <T> void tagAs(Request.Builder builder, Class<T> type, Object tag) {
        builder.tag(type, (T) tag);
    }

    /** Request.Builder under its shrunken name. */
    public static final class a_2 {
        private final Request.Builder builder;

        public a_2() {
            builder = new Request.Builder();
        }

        public a_2(d0_2 request) {
            builder = request.request.newBuilder();
        }

        /** build */
        public d0_2 a() {
            return new d0_2(builder.build());
        }

        /** header: sets the header, replacing any of that name */
        public a_2 b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /** method */
        public a_2 d(String method, RequestBody body) {
            builder.method(method, body);
            return this;
        }

        /** url */
        public a_2 f(String url) {
            builder.url(url);
            return this;
        }
    }
}
