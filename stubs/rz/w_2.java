package rz;

import java.util.Date;

import okhttp3.Headers;

// OkHttp's Headers under its shrunken name. OkHttp's Headers is final, so this holds one: a() is
// get(), b() getDate() and d() newBuilder(); j holds the name and value checks.
public final class w_2 {

    public static final Checks j = new Checks();

    final Headers headers;

    w_2(Headers headers) {
        this.headers = headers;
    }

    public String a(String name) {
        return headers.get(name);
    }

    public Date b(String name) {
        return headers.getDate(name);
    }

    public a_2 d() {
        return new a_2(headers.newBuilder());
    }

    /** Headers' name and value checks, as OkHttp runs them on a header it is given. */
    public static final class Checks {
        private Checks() {
        }

        /** checkName */
        public void a(String name) {
            Headers.of(name, "");
        }

        /** checkValue */
        public void b(String value, String name) {
            Headers.of(name, value);
        }
    }

    /** Headers.Builder under its shrunken name. */
    public static final class a_2 {
        private final Headers.Builder builder;

        a_2(Headers.Builder builder) {
            this.builder = builder;
        }

        /** add */
        public a_2 c(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /** build */
        public w_2 d() {
            return new w_2(builder.build());
        }

        /** removeAll */
        public a_2 f(String name) {
            builder.removeAll(name);
            return this;
        }
    }
}
