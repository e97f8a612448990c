package rz;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

// OkHttp's OkHttpClient under its shrunken name: a real OkHttpClient (Retrofit takes it as one),
// built from the shrunken Builder, with a() for newCall.
public class b0_2 extends OkHttpClient {

    public b0_2(a_2 builder) {
        super(builder.builder);
    }

    /** newCall; the call's b() is execute(). */
    public PendingCall a(d0_2 request) {
        return new PendingCall(newCall(request.request));
    }

    /** A call made by a(), not yet run. */
    public static final class PendingCall {
        private final okhttp3.Call call;

        PendingCall(okhttp3.Call call) {
            this.call = call;
        }

        /** execute */
        public i0_2 b() throws IOException {
            return new i0_2(call.execute());
        }
    }

    /** OkHttpClient.Builder under its shrunken name: c is the live list of interceptors. */
    public static class a_2 {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public final List<Interceptor> c = builder.interceptors();

        /** connectTimeout */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }
    }
}
