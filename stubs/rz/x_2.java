package rz;

import okhttp3.HttpUrl;

// OkHttp's HttpUrl under its shrunken name. OkHttp's HttpUrl is final, so this holds one; f() is
// newBuilder().
public final class x_2 {

    /** The HttpUrl itself, for code that takes OkHttp's type. */
    public final HttpUrl url;

    x_2(HttpUrl url) {
        this.url = url;
    }

    public a_2 f() {
        return new a_2(url.newBuilder());
    }

    @Override
    public String toString() {
        return url.toString();
    }


    /** HttpUrl.Builder under its shrunken name. */
    public static final class a_2 {
        private HttpUrl.Builder builder;

        public a_2() {
            builder = new HttpUrl.Builder();
        }

        a_2(HttpUrl.Builder builder) {
            this.builder = builder;
        }

        /** addQueryParameter */
        public a_2 a(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        /** build */
        public x_2 b() {
            return new x_2(builder.build());
        }

        /** parse: input read as a URL, relative to base when base is given */
        public a_2 e(x_2 base, String input) {
            HttpUrl parsed = base == null ? HttpUrl.get(input) : base.url.resolve(input);
            if (parsed == null) {
                throw new IllegalArgumentException("Invalid URL: " + input);
            }
            builder = parsed.newBuilder();
            return this;
        }
    }
}
