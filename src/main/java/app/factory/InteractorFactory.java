/*
 * Assembles one of two objects from ten positional providers plus one extra dependency, chosen by
 * which constructor was used. The first constructor sets id 0 and leads get() to build a
 * LogoutHandler; the second sets id 1 and leads it to build a GroupPersonaRepository. The same ten
 * fields hold unrelated types on the two paths, so get() casts each value to the type its position
 * has for the current id. All providers are fetched in field order before construction, and every
 * call creates a new object.
 */
package app.factory;

import app.api.AuthTokenApi;
import api.CalendarRemoteSource;
import api.CatalogApi;
import api.Clearable;
import api.ConfigApi;
import api.ContentApi;
import api.ProfileApi;
import api.OrderApi;
import api.RouteApi;
import api.StorageApi;
import app.form.model.FormField;
import app.inject.Provider;
import app.local.dao.ConfigurationDao;
import app.network.ErrorHandler;
import scheduling.PersonaRepository;
import app.repository.LogoutHandler;
import app.repository.NotificationCounter;
import auth2.TokenStore;
import app.cydador.sync2.GroupPersonaRepository;
import database.ClearableDatabase;
import database.ClearableHistory;

// ── Data behavior ────────────────────────────────────────────────────

/**
 * Switching provider: id 0 builds the logout handler, id 1 the persona sync repository.
 * The providers hold different dependencies depending on the id.
 */
public final class InteractorFactory implements Provider {
    public final int id;
    /**
     * Only ninthProvider carries an element type; the other nine are wildcards. A provider passed
     * in the wrong position therefore compiles and only fails with ClassCastException in get().
     */
    public final ly.a_2<?> firstProvider;
    public final ly.a_2<?> secondProvider;
    public final ly.a_2<?> thirdProvider;
    public final ly.a_2<?> fourthProvider;
    public final ly.a_2<?> fifthProvider;
    public final ly.a_2<?> sixthProvider;
    public final ly.a_2<?> seventhProvider;
    public final ly.a_2<?> eighthProvider;
    /**
     * Both paths read a ProfileApi here, the type BindingFactory.provideNotificationRepository
     * returns.
     */
    public final ly.a_2<ProfileApi> ninthProvider;
    public final ly.a_2<?> tenthProvider;
    /**
     * Holds FirebaseServices when id is 0 and the calendar source provider when id is 1. get() casts it
     * accordingly.
     */
    public final Object dependency;

    /**
     * Parameter order for id 0 is FirebaseServices, then providers of NotificationCounter,
     * ClearableDatabase, ClearableHistory, AuthTokenApi, OrderApi, ErrorHandler, FormField,
     * TokenStore, ProfileApi and ConfigurationDao, matching the casts in get().
     */
    public InteractorFactory(FirebaseServices svc, ly.a_2 first, ly.a_2 second, ly.a_2 third, ly.a_2 fourth,
            ly.a_2 fifth, ly.a_2 sixth, ly.a_2 seventh, ly.a_2 eighth, ly.a_2 ninth, ly.a_2 tenth) {
        id = 0;
        this.dependency = svc;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        sixthProvider = sixth;
        this.seventhProvider = seventh;
        this.eighthProvider = eighth;
        this.ninthProvider = ninth;
        this.tenthProvider = tenth;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    // No null check is made on svc. A null svc throws NullPointerException at
                    // svc.application, after all ten providers have already been called.
                    FirebaseServices svc = (FirebaseServices) dependency;
                    NotificationCounter notifications = (NotificationCounter) firstProvider.get();
                    ClearableDatabase finance = (ClearableDatabase) secondProvider.get();
                    ClearableHistory pendingRequests = (ClearableHistory) thirdProvider.get();
                    AuthTokenApi tokensApi = (AuthTokenApi) fourthProvider.get();
                    OrderApi orders = (OrderApi) fifthProvider.get();
                    ErrorHandler errorHandler = (ErrorHandler) sixthProvider.get();
                    FormField storage = (FormField) seventhProvider.get();
                    TokenStore tokenStore = (TokenStore) eighthProvider.get();
                    ProfileApi notificationGateway = ninthProvider.get();
                    ConfigurationDao configurationDao = (ConfigurationDao) tenthProvider.get();
                    // Arguments are reordered from provider order: the FormField from the seventh
                    // provider and the TokenStore from the eighth come before the
                    // NotificationCounter from the first. svc.getHttpCache() and svc.debugEnabled
                    // are read at this call, not at construction, so they reflect the component's
                    // state when get() runs.
                    return new LogoutHandler(
                            svc.application,
                            storage,
                            tokenStore,
                            notifications,
                            finance,
                            pendingRequests,
                            tokensApi,
                            svc.getHttpCache(),
                            orders,
                            errorHandler,
                            configurationDao,
                            svc.debugEnabled,
                            notificationGateway
                    );
                }
            default:
                {
                    PersonaRepository personaRepository = (PersonaRepository) firstProvider.get();
                    ErrorHandler errorHandler = (ErrorHandler) secondProvider.get();
                    ContentApi contentApi = (ContentApi) thirdProvider.get();
                    StorageApi storageApi = (StorageApi) fourthProvider.get();
                    RouteApi routeApi = (RouteApi) fifthProvider.get();
                    CatalogApi catalogApi = (CatalogApi) sixthProvider.get();
                    ConfigApi configApi = (ConfigApi) seventhProvider.get();
                    Clearable clearable = (Clearable) eighthProvider.get();
                    ProfileApi notificationGateway = ninthProvider.get();
                    // On this path the tenth provider yields OrderApi, while id 0 reads OrderApi
                    // from the fifth, so positions are not interchangeable between ids.
                    OrderApi orders = (OrderApi) tenthProvider.get();
                    // dependency must be a Provider on this path. The id-1 constructor stores the
                    // calendar source provider there.
                    CalendarRemoteSource calendarSource = (CalendarRemoteSource) ((ly.a_2<?>) dependency).get();
                    // The calendar source is fetched after the ten providers and passed as the
                    // final constructor argument.
                    return new GroupPersonaRepository(personaRepository, errorHandler, contentApi, storageApi,
                            routeApi, catalogApi, configApi, clearable, notificationGateway, orders, calendarSource);
                }
        }
    }

    /**
     * Order: PersonaRepository, ErrorHandler, ContentApi, StorageApi, RouteApi, CatalogApi,
     * ConfigApi, Clearable, ProfileApi, OrderApi, then the CalendarRemoteSource provider last.
     */
    public InteractorFactory(ly.a_2 first, ly.a_2 second, ly.a_2 third, ly.a_2 fourth, ly.a_2 fifth,
            ly.a_2 sixth, ly.a_2 seventh, ly.a_2 eighth, ly.a_2 ninth, ly.a_2 tenth, ly.a_2 calendarSource) {
        // Sets id 1 without any FirebaseServices, so nothing on this path reads a component.
        id = 1;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        sixthProvider = sixth;
        this.seventhProvider = seventh;
        this.eighthProvider = eighth;
        this.ninthProvider = ninth;
        this.tenthProvider = tenth;
        this.dependency = calendarSource;
    }
}
