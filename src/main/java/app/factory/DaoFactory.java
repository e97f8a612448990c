/*
 * Maps an integer id, fixed at construction, to one dependency built from a single upstream
 * provider. In get(), eleven ids create Retrofit service interfaces, seven read a DAO from
 * LocalDatabase, and two read a DAO from HistoryDatabase. Id 17 builds the encrypted
 * HistoryDatabase itself. The remaining ids, including every id from 29 upward and every negative
 * id, cast the provider's value and return it unchanged. The constructor stores the same two
 * values for every id, so the id acts only inside get(), and each get() call asks the provider
 * again.
 */
package app.factory;

import android.app.Application;

import com.cydador.android.data.local.data.DataSourceType;
import com.cydador.android.data.local.data.LocalDatabase;
import com.cydador.android.data.local.data.history.HistoryDatabase;

import java.util.Objects;

import app.api.CydadorCatalogApi;
import app.api.CurrentUserApi;
import app.api.CydadorDocApi;
import app.api.HomeCydadorStatusService;
import app.api.CydadorImageApi;
import app.api.CydadorMenuApi;
import app.api.PaymentAccountApi;
import app.api.PaymentCardApi;
import app.api.CydadorPersonaApi;
import app.api.CydadorPostService;
import app.api.RoleImageUploadApi;
import app.changes.switchmaps.LocalRecentRepository;
import adapter.DatabaseKeyProvider;
import app.db.migrations.AddTypeToRecentItemsMigration;
import app.history.RecentItemsRepository;
import app.history.ViewState;
import app.inject.Provider;
import app.local.dao.CydadorDao;
import app.local.dao.PaymentAccountDao;
import app.local.dao.PaymentDao;
import app.local.dao.PostDao;
import app.local.dao.TransactionDao;
import app.local.dao.UserDao;
import app.local.dao.WalletDao;
import app.payments.PaymentAccountRepository;
import app.persistence.BaseDatabase;
import app.persistence.DatabaseFactory;
import app.persona.PersonaRepositoryImpl;
import app.session.storage.EncryptedPrefsStore;
import app.cydador.sync.CydadorRepository;
import cydador.sync.CydadorStatusSynchronizer;
import app.cydador.sync2.GroupPersonaRepository;
import app.user.UserRepositoryImpl;
import app.payments.WalletRepository;

import net.sqlcipher.database.SupportFactory;

import retrofit2.Retrofit;

/**
 * Switching provider for API services, DAOs, databases and repositories.
 * Depending on {@code id}, the dependency provider yields a Retrofit instance,
 * a database, the encrypted preferences store or a ready-made repository.
 */
public final class DaoFactory implements Provider {
    /**
     * The id must match the type dependencyProvider yields; that pairing is checked only by the
     * casts in get().
     */
    public final int id;
    public final FirebaseServices component;
    /**
     * Typed with a wildcard because the element type depends on id, so every branch of get() casts
     * what this provider returns.
     */
    public final ly.a_2<?> dependencyProvider;

    /**
     * Every case, default included, assigns svc and dependencyProvider the same way and returns,
     * so any int is accepted and no id is rejected at construction.
     */
    public DaoFactory(FirebaseServices svc, ly.a_2 dependencyProvider, int id) {
        this.id = id;
        switch (id) {
            case 1:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 2:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 3:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 4:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 5:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 6:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 7:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 8:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 9:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 10:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 11:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 12:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 13:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 14:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 15:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 16:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 17:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 18:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 19:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 20:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 21:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 22:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 23:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 24:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 25:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 26:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 27:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 28:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            case 29:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
            default:
                component = svc;
                this.dependencyProvider = dependencyProvider;
                return;
        }
    }

    @Override
    public Object get() {
        // Example: new DaoFactory(svc, retrofitProvider, 5).get() reaches case 5 and returns
        // retrofit.create(CydadorCatalogApi.class), while id 42 reaches default and expects a
        // CydadorStatusSynchronizer. Adding an id means adding a case here only, since the
        // constructor already accepts any value.
        switch (id) {
            case 0:
                {
                    FirebaseServices svc = component;
                    // If the provider yields anything other than a Retrofit for one of the
                    // Retrofit ids, this cast throws ClassCastException before the component check
                    // runs.
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    // The component is used only by this check in this branch, and a null
                    // component throws NullPointerException after the provider has already been
                    // called.
                    Objects.requireNonNull(svc);
                    // Retrofit.create() builds a new proxy on each call, so repeated get() calls
                    // for a Retrofit id return distinct service objects.
                    return retrofit.create(HomeCydadorStatusService.class);
                }
            case 1:
                {
                    FirebaseServices svc = component;
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return retrofit.create(CydadorMenuApi.class);
                }
            case 2:
                {
                    FirebaseServices svc = component;
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return retrofit.create(CydadorImageApi.class);
                }
            case 3:
                {
                    FirebaseServices svc = component;
                    LocalDatabase localDb = (LocalDatabase) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    // The DAO accessor runs on every get(). The following check turns a null
                    // result into NullPointerException carrying the shown message, so callers
                    // never receive null.
                    CydadorDao dao = localDb.cydadorDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return dao;
                }
            case 4:
                {
                    FirebaseServices svc = component;
                    // Pass-through ids such as 4 only cast and return the provider's value. The
                    // cast is what throws ClassCastException if the id was paired with the wrong
                    // provider.
                    UserRepositoryImpl repo = (UserRepositoryImpl) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return repo;
                }
            case 5:
                {
                    FirebaseServices svc = component;
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return retrofit.create(CydadorCatalogApi.class);
                }
            case 6:
                {
                    FirebaseServices svc = component;
                    // The same LocalDatabase provider type serves ids 3, 6, 8, 13, 21, 23 and 28,
                    // each reading a different DAO accessor from it.
                    LocalDatabase localDb = (LocalDatabase) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    PaymentDao dao = localDb.paymentDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return dao;
                }
            case 7:
                {
                    FirebaseServices svc = component;
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return retrofit.create(CydadorPersonaApi.class);
                }
            case 8:
                {
                    FirebaseServices svc = component;
                    LocalDatabase localDb = (LocalDatabase) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    TransactionDao dao = localDb.transactionDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return dao;
                }
            case 9:
                {
                    FirebaseServices svc = component;
                    CydadorRepository repo = (CydadorRepository) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    // Pass-through ids (4, 9, 11, 18, 20, 24, 25, 27 and default) add nothing
                    // beyond the cast. Whether callers share one instance depends entirely on what
                    // the provider returns.
                    return repo;
                }
            case 10:
                {
                    FirebaseServices svc = component;
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return retrofit.create(CurrentUserApi.class);
                }
            case 11:
                {
                    FirebaseServices svc = component;
                    PersonaRepositoryImpl repo = (PersonaRepositoryImpl) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return repo;
                }
            case 12:
                {
                    FirebaseServices svc = component;
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return retrofit.create(PaymentAccountApi.class);
                }
            case 13:
                {
                    FirebaseServices svc = component;
                    LocalDatabase localDb = (LocalDatabase) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    // The PostDao from id 13 is the type ViewModelFactory's postDaoProvider
                    // requires.
                    PostDao dao = localDb.postDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return dao;
                }
            case 14:
                {
                    FirebaseServices svc = component;
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    // The CydadorPostService from id 14 is the type ViewModelFactory's
                    // postServiceProvider requires.
                    return retrofit.create(CydadorPostService.class);
                }
            case 15:
                {
                    FirebaseServices svc = component;
                    // Ids 15 and 16 need a HistoryDatabase provider, a type that id 17 of this
                    // class returns. Both read a DAO from it and reject a null DAO the same way as
                    // the LocalDatabase ids.
                    HistoryDatabase historyDb = (HistoryDatabase) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    ViewState dao = historyDb.recentItemDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return dao;
                }
            case 16:
                {
                    FirebaseServices svc = component;
                    HistoryDatabase historyDb = (HistoryDatabase) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    RecentItemsRepository dao = historyDb.searchHistoryDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return dao;
                }
            case 17:
                {
                    // Encrypted history database keyed from the search data source
                    FirebaseServices svc = component;
                    // Unlike the other ids, this branch has no separate component check, so a null
                    // component throws NullPointerException at svc.application. The provider must
                    // yield an EncryptedPrefsStore, the same type id 27 passes through.
                    EncryptedPrefsStore security = (EncryptedPrefsStore) dependencyProvider.get();
                    Application application = svc.application;
                    // The key comes from a DatabaseKeyProvider built with DataSourceType.SEARCH
                    // and the preferences store, and it is fetched on every get() for id 17.
                    // SQLCipher cannot open an existing encrypted file with a different key, so
                    // getOrCreateKey() must return the same key across runs for history.db to stay
                    // readable.
                    DatabaseKeyProvider key = new DatabaseKeyProvider<>(DataSourceType.SEARCH, security);
                    // SupportFactory takes the key as passphrase. Assigned as the builder's helper
                    // factory, it makes SQLCipher open history.db with that key.
                    SupportFactory factory = new SupportFactory(key.getOrCreateKey());
                    BaseDatabase.Builder builder = DatabaseFactory.builder(application, HistoryDatabase.class, "history.db");
                    builder.helperFactory = factory;
                    builder.configure();
                    // The migration is constructed with 1 and 2 and registered before build(), so
                    // it is in place when the database is created.
                    builder.addMigration(new AddTypeToRecentItemsMigration(1, 2));
                    // Each get() for id 17 runs the whole sequence again, key lookup included;
                    // nothing in this class reuses an earlier database.
                    return (HistoryDatabase) builder.build();
                }
            case 18:
                {
                    FirebaseServices svc = component;
                    PaymentAccountRepository repo = (PaymentAccountRepository) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return repo;
                }
            case 19:
                {
                    FirebaseServices svc = component;
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return retrofit.create(PaymentCardApi.class);
                }
            case 20:
                {
                    FirebaseServices svc = component;
                    // Id 20 passes through a GroupPersonaRepository, the type InteractorFactory
                    // builds on its id-1 path.
                    GroupPersonaRepository repo = (GroupPersonaRepository) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return repo;
                }
            case 21:
                {
                    FirebaseServices svc = component;
                    LocalDatabase localDb = (LocalDatabase) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    UserDao dao = localDb.userDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return dao;
                }
            case 22:
                {
                    FirebaseServices svc = component;
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    // The RoleImageUploadApi from id 22 is the type ViewModelFactory's
                    // roleImageUploadApiProvider requires.
                    return retrofit.create(RoleImageUploadApi.class);
                }
            case 23:
                {
                    FirebaseServices svc = component;
                    LocalDatabase localDb = (LocalDatabase) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    WalletDao dao = localDb.walletDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return dao;
                }
            case 24:
                {
                    FirebaseServices svc = component;
                    WalletRepository repo = (WalletRepository) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return repo;
                }
            case 25:
                {
                    FirebaseServices svc = component;
                    LocalRecentRepository store = (LocalRecentRepository) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return store;
                }
            case 26:
                {
                    FirebaseServices svc = component;
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return retrofit.create(CydadorDocApi.class);
                }
            case 27:
                {
                    FirebaseServices svc = component;
                    // Id 27 returns the EncryptedPrefsStore unchanged; id 17 derives the database
                    // key from a value of that same type.
                    EncryptedPrefsStore dataSourceHolder = (EncryptedPrefsStore) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return dataSourceHolder;
                }
            case 28:
                {
                    FirebaseServices svc = component;
                    LocalDatabase localDb = (LocalDatabase) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    // Only the accessor result is null-checked. A null LocalDatabase from the
                    // provider throws a plain NullPointerException, without the message, at the
                    // accessor call.
                    PaymentAccountDao dao = localDb.paymentAccountDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return dao;
                }
            // Every id not listed above lands here, 29 and any negative value included. The
            // provider must then yield a CydadorStatusSynchronizer, or the cast throws
            // ClassCastException.
            default:
                {
                    FirebaseServices svc = component;
                    CydadorStatusSynchronizer source = (CydadorStatusSynchronizer) dependencyProvider.get();
                    Objects.requireNonNull(svc);
                    return source;
                }
        }
    }
}
