/*
 * Turns a Retrofit instance into one of two service interfaces chosen by the id fixed at
 * construction. Id 0 yields a WalletApi and every other id a CydadorDetailsApi. Each get() call
 * fetches the Retrofit from the stored provider and calls create() again.
 */
package app.factory;

import java.util.Objects;

import app.api.CydadorDetailsApi;
import app.api.WalletApi;
import app.inject.Provider;
import retrofit2.Retrofit;

// ── Server definitions ───────────────────────────────────────────────

public final class ApiFactory implements Provider {
    public final int id;
    public final FirebaseServices component;
    public final ly.a_2<Retrofit> retrofitProvider;

    public ApiFactory(FirebaseServices component, ly.a_2 retrofitProvider, int id) {
        this.id = id;
        // Both branches store the same two values, so id changes only what get() builds.
        if (id != 1) {
            this.component = component;
            this.retrofitProvider = retrofitProvider;
            return;
        }
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    FirebaseServices svc = this.component;
                    // The Retrofit is fetched before the component is checked. A null component
                    // therefore still calls the provider and then throws NullPointerException; the
                    // component is not otherwise used.
                    Retrofit retrofit = retrofitProvider.get();
                    Objects.requireNonNull(svc);
                    return retrofit.create(WalletApi.class);
                }
            default:
                {
                    FirebaseServices svc = this.component;
                    Retrofit retrofit = retrofitProvider.get();
                    Objects.requireNonNull(svc);
                    return retrofit.create(CydadorDetailsApi.class);
                }
        }
    }
}
