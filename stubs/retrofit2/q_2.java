package retrofit2;

import java.util.List;

import okhttp3.OkHttpClient;

// Retrofit under its shrunken name. Retrofit is final, so this holds one; b() is create(). Its
// Builder (b_2) is Retrofit's: d and e are the builder's own converter and call adapter factory
// lists, b() sets the base URL, e() the client and d() builds.
public final class q_2 {

    private final Retrofit retrofit;

    q_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class b_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        public final List<Converter.Factory> d = builder.converterFactories();

        public final List<CallAdapter.Factory> e = builder.callAdapterFactories();

        public b_2 b(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public q_2 d() {
            return new q_2(builder.build());
        }

        public b_2 e(OkHttpClient client) {
            builder.client(client);
            return this;
        }
    }
}
