/*
 * Builds a NotificationRepository from five injected providers and returns it as a ProfileApi.
 * Both constructor branches store the same fields, and both switch branches run the same code, so
 * every id gives the same result. Each get() call fetches the providers in the order api, dao,
 * mapper, counter, context, then creates a new repository.
 */
package app.factory;

import java.util.Objects;

import app.api.NotificationApi;
import api.ProfileApi;
import app.inject.Provider;
import app.local.dao.NotificationDao;
import app.notification.NotificationRepository;
import app.repository.AppContextHolder;
import app.repository.NotificationCounter;
import app.cydador.sync2.NotificationPersonaMapper;

// ── Notification repository ──────────────────────────────────────────

public final class BindingFactory implements Provider {
    public final int id;
    public final FirebaseServices component;
    public final ly.a_2<NotificationApi> apiProvider;
    public final ly.a_2<NotificationDao> daoProvider;
    public final ly.a_2<NotificationPersonaMapper> mapperProvider;
    public final ly.a_2<NotificationCounter> counterProvider;
    public final ly.a_2<AppContextHolder> contextProvider;

    /**
     * The parameters are raw, so the compiler does not check that each provider yields its field's
     * type. A mismatch surfaces as ClassCastException when that provider's value is assigned in
     * provideNotificationRepository.
     */
    public BindingFactory(FirebaseServices component, ly.a_2 apiProvider, ly.a_2 daoProvider,
            ly.a_2 mapperProvider, ly.a_2 counterProvider, ly.a_2 contextProvider, int id) {
        this.id = id;
        if (id != 1) {
            this.component = component;
            this.apiProvider = apiProvider;
            this.daoProvider = daoProvider;
            this.mapperProvider = mapperProvider;
            this.counterProvider = counterProvider;
            this.contextProvider = contextProvider;
            return;
        }
        this.component = component;
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
        this.mapperProvider = mapperProvider;
        this.counterProvider = counterProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Declared to return ProfileApi, so NotificationRepository must be assignable to it. Being
     * public, it can be called directly and follows exactly the same steps as get().
     */
    public ProfileApi provideNotificationRepository() {
        switch (id) {
            case 0:
                {
                    FirebaseServices svc = this.component;
                    NotificationApi api = apiProvider.get();
                    NotificationDao dao = daoProvider.get();
                    NotificationPersonaMapper mapper = mapperProvider.get();
                    NotificationCounter counter = counterProvider.get();
                    AppContextHolder context = contextProvider.get();
                    // The component is checked only after all five providers have run and is not
                    // passed to the repository. A null component therefore throws
                    // NullPointerException after those calls.
                    Objects.requireNonNull(svc);
                    return new NotificationRepository(api, dao, mapper, counter, context);
                }
            default:
                {
                    FirebaseServices svc = this.component;
                    NotificationApi api = apiProvider.get();
                    NotificationDao dao = daoProvider.get();
                    NotificationPersonaMapper mapper = mapperProvider.get();
                    NotificationCounter counter = counterProvider.get();
                    AppContextHolder context = contextProvider.get();
                    Objects.requireNonNull(svc);
                    return new NotificationRepository(api, dao, mapper, counter, context);
                }
        }
    }

    @Override
    public Object get() {
        // Every id returns provideNotificationRepository(), and nothing is cached here, so each
        // call yields a new instance.
        switch (id) {
            case 0:
                return provideNotificationRepository();
            default:
                return provideNotificationRepository();
        }
    }
}
