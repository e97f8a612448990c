/*
 * Builds the app's object graph. The constructor wires factory objects into provider fields in
 * dependency order, and the AppComponent methods hand objects out of that graph. Some getters
 * return the value of a stored provider. Many others build a fresh object graph on each call from
 * the small helper methods near the end of the class, which do DAO lookups, Retrofit lookups and
 * interceptor construction. The FirebaseServices and AppSettings passed in are kept in final
 * fields and read both by the factories and by the per-call builders. Later factories take earlier
 * fields as arguments, so the order of statements in the constructor carries the dependency order.
 */
package app.component;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import app.activity.PostActionsConverter;
import api.AccountSource;
import app.api.ApiRetrofitProvider;
import api.ItemApi;
import app.api.AppConfigService;
import api.AccountApi;
import app.api.AuthTokenApi;
import app.api.PayoutAccountApi;
import api.OrderApi;
import api.CalendarApi;
import api.CalendarApi2;
import api.CalendarRemoteSource;
import api.CatalogApi;
import app.api.CategoryApi;
import api.Clearable;
import api.CollectionApi;
import api.ConfigApi;
import app.api.WalletApi;
import api.ContentApi;
import api.FileUploadApi;
import api.CurrencyApi;
import app.api.CurrentUserApi;
import app.api.CalendarService;
import api.PaymentApi;
import app.api.PaymentCardApi;
import app.api.HomeFeedApi;
import app.api.ImageUploadApi;
import app.api.InterestApi;
import api.InventoryApi;
import api.ListingApi;
import app.api.CydadorPostService;
import app.api.NoteApi;
import app.api.NotificationApi;
import app.api.CydadorAvatarApi;
import app.api.CydadorCatalogApi;
import api.CydadorApi;
import app.api.CydadorDetailsApi;
import app.api.CydadorDocApi;
import app.api.CydadorImageApi;
import app.api.CydadorMenuApi;
import app.api.PaymentRequestApi;
import api.ShippingApi;
import app.api.PersonaBadgeApi;
import app.api.HomeCydadorStatusService;
import api.ProfileApi;
import api.RegionApi;
import api.ReportApi;
import app.api.RoleImageUploadApi;
import api.RouteApi;
import app.api.NoteCalendarApi;
import app.api.PaymentAccountApi;
import api.StatsApi;
import api.StorageApi;
import api.ZoneApi;
import app.api.CydadorPersonaApi;
import app.api.UserActivityApi;
import app.attachment.AttachmentCache;
import app.attachment.AttachmentResizer;
import app.attachment.MimeTypeResolver;
import app.attachment.TermsLoader;
import app.attachment.UriNameResolver;
import app.auth.AuthRepository;
import app.b2upload.B2Client;
import auth2.TokenStore;
import app.explore.CommunityRepository;
import app.categories.CategoriesRepository;
import app.categories.CategoriesRepositoryFactory;
import app.changes.switchmaps.AppClockImpl;
import app.changes.switchmaps.FileUploader;
import app.changes.switchmaps.ChatPersonaRepositoryImpl;
import app.changes.switchmaps.ChatRepository;
import app.changes.switchmaps.LocalRecentRepository;
import app.changes.switchmaps.SwitchMapFactory;
import app.codec.PayloadCodec;
import app.convert.ICalendarConverterFactory;
import app.convert.NullOnEmptyConverterFactory;
import app.convert.NullOnEmptyConverterFactoryProvider;
import app.data.settings.ClientSettingsRepository;
import scheduling.PersonaRepository;
import app.dispatch.DispatcherProviderFactory;
import reports.ReportService;
import app.factory.ApiFactory;
import app.factory.ApiProviderFactory;
import app.factory.AuthFactory;
import app.factory.BindingFactory;
import app.factory.ContextProviderFactory;
import app.factory.DaoFactory;
import app.factory.DatabaseProviderFactory;
import app.factory.FirebaseServices;
import app.factory.InteractorFactory;
import app.factory.MediaProviderFactory;
import app.factory.ServiceFactory;
import app.factory.ServiceProviderFactory;
import app.factory.ViewModelFactory;
import app.form.model.FormField;
import interests.InterestsRepository;
import app.history.RecentItemsRepository;
import app.history.ViewState;
import app.homefeed.HomefeedRepository;
import app.homefeed.HomefeedRepositoryFactory;
import app.launch.CacheManager;
import app.launch.LauncherHolder;
import app.listener.Listener;
import app.local.dao.ActivityDao;
import app.local.dao.BankAccountDao;
import app.local.dao.ChatDao;
import app.local.dao.ChatPersonaDao;
import app.local.dao.ConfigurationDao;
import app.local.dao.HomefeedDao;
import app.local.dao.MenuDao;
import app.local.dao.NoteDao;
import app.local.dao.NotificationDao;
import app.local.dao.ExploreDao;
import app.local.dao.CydadorDao;
import app.local.dao.CydadorPostsControlDao;
import app.local.dao.PaymentAccountDao;
import app.local.dao.PaymentDao;
import app.local.dao.PaymentRequestDao;
import app.local.dao.PersonaDao;
import app.local.dao.PostDao;
import app.local.dao.PostsControlQueryBuilder;
import app.local.dao.PostsControlQueryBuilderFactory;
import app.local.dao.RichTagDao;
import app.local.dao.TransactionDao;
import app.local.dao.UserDao;
import app.local.dao.WalletDao;
import app.maintenance.state.Provider;
import app.mapper.Mappers;
import app.media.MediaRepository;
import app.model14.Visibility;
import app.network.ErrorHandler;
import app.network.RetrofitBuilder;
import app.notes.NoteRepositoryImpl;
import app.notification.UserActivitiesRepository;
import app.cydador.sync.CydadorRepository;
import app.cydador.sync.CydadorRepositoryFactory;
import cydador.sync.CydadorStatusSynchronizer;
import app.cydador.sync2.TransactionSyncCallback;
import app.cydador.sync2.BankAccountSyncAdapter;
import app.cydador.sync2.ChatSessionProvider;
import app.cydador.sync2.CurrencyDiffer;
import app.cydador.sync2.CardSyncAdapter;
import app.cydador.sync2.HomefeedConfig;
import app.cydador.sync2.NoteSyncAdapter;
import app.cydador.sync2.NotificationPersonaMapper;
import app.cydador.sync2.GroupPersonaRepository;
import app.cydador.sync2.GroupSyncAdapter;
import app.cydador.sync2.PaymentRequestSyncAdapter;
import app.cydador.sync2.SessionHolder;
import app.cydador.sync2.SubscriptionCache;
import app.cydador.sync2.SubscriptionCacheFactory;
import app.cydador.sync2.SyncAdapterFactory;
import app.cydador.sync2.SyncProviderFactory;
import app.cydador.sync2.SyncSources;
import app.cydador.sync2.WalletSyncAdapter;
import app.payments.BankAccountRepository;
import app.payments.PaymentAccountRepository;
import app.payments.PaymentAccountRepositoryFactory;
import app.payments.PaymentRepository;
import app.payments.PaymentRequestRepository;
import app.payments.WalletRepository;
import app.persona.PersonaRepositoryFactory;
import app.persona.PersonaRepositoryImpl;
import app.posts.PostListLoader;
import app.posts.PostQueryBuilder;
import app.posts.PostQueryBuilderFactory;
import app.repository.AppContextHolder;
import app.repository.NotificationCounter;
import app.session.storage.EncryptedPrefsStore;
import app.session.storage.PrefsStore;
import app.session.storage.ServiceProvider;
import app.startup.AppStarter;
import app.ui3.AttachmentUploader;
import app.ui3.DraftScreen;
import database.ClearableHistory;
import database.ClearableDatabase;
import app.ui3.ToggleListener;
import upload.UploadConfig;
import app.user.UserRepositoryImpl;
import app.validation.PasswordValidator;
import auth.TokenAuthenticator;
import auth.session.AuthProvider;
import net.brimeza.AuthHeaderInterceptor;
import net.brimeza.TokenRefreshInterceptor;
import retrofit2.Retrofit;
import upload2.DefaultUploadRepository;
import upload2.FileUploadRepository;
import upload2.UriUploadRepository;

import com.cydador.android.core.deeplinks.DeepLinksInteractor;
import com.cydador.android.data.local.data.LocalDatabase;
import com.cydador.android.data.local.data.history.HistoryDatabase;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Implements AppComponent in two styles. Getters such as getSessionStore or getFileStore return
 * provider.get() from a field, while getters such as getNavigator, getScheduler or getDatabase
 * construct repositories with new. A change to a factory wired in the constructor therefore does
 * not reach the matching per-call getter, and the two paths have to be kept in step by hand.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Provider fields are public and not final. Each is assigned in the constructor and is often
     * handed to later factories as an argument. Replacing a field afterwards changes what the
     * getters that read it return, but not what factories built earlier already hold.
     */
    public ly.a_2<Context> contextProvider;
    public ly.a_2<FormField> formFieldProvider;
    public ly.a_2<AppStarter> appStarterProvider;
    public ly.a_2<ErrorHandler> errorHandlerProvider;
    public ly.a_2<NotificationCounter> notificationCounterProvider;
    public ly.a_2<EncryptedPrefsStore> encryptedPrefsStoreProvider;
    public ly.a_2<LocalDatabase> localDatabaseProvider;
    public ly.a_2<ClearableDatabase> screenStateProvider;
    public ly.a_2<HistoryDatabase> historyDatabaseProvider;
    public ly.a_2<ClearableHistory> screenControllerProvider;
    /**
     * This TokenStore provider, named bookingAdapterProvider, is read by both interceptor
     * builders, the token authenticator, the upload config, the chat repository,
     * getAccountRepository and getPermissionChecker, so all of them share whatever it yields.
     */
    public ly.a_2<TokenStore> bookingAdapterProvider;
    public ly.a_2<PrefsStore> prefsStoreProvider;
    public ly.a_2<AuthHeaderInterceptor> authHeaderInterceptorProvider;
    /**
     * This is distinct from apiRetrofitInstanceProvider. It yields an ApiRetrofitProvider whose
     * getRetrofit() is used by authTokenApi(), while the apiRetrofit() helper reads
     * apiRetrofitInstanceProvider.
     */
    public ly.a_2<ApiRetrofitProvider> apiRetrofitProvider;
    public ly.a_2<AuthTokenApi> authTokenApiProvider;
    public ly.a_2<AuthProvider> authProvider;
    public ly.a_2<ChatDao> chatDaoProvider;
    public ly.a_2<ChatPersonaDao> chatPersonaDaoProvider;
    public ly.a_2<CydadorDao> cydadorDaoProvider;
    public ly.a_2<PersonaDao> personaDaoProvider;
    public ly.a_2<ChatRepository> chatRepositoryProvider;
    public ly.a_2<OrderApi> bookingDetailsProvider;
    public ly.a_2<Retrofit> retrofitProvider;
    public ly.a_2<NotificationApi> notificationApiProvider;
    public ly.a_2<NotificationDao> notificationDaoProvider;
    public ly.a_2<NotificationPersonaMapper> notificationPersonaMapperProvider;
    public ly.a_2<AppContextHolder> appContextHolderProvider;
    public ly.a_2<ProfileApi> bookingProvider;
    public ly.a_2<ConfigurationDao> configurationDaoProvider;
    public ly.a_2<ToggleListener> toggleListenerProvider;
    public ly.a_2<TokenAuthenticator> tokenAuthenticatorProvider;
    public ly.a_2<AttachmentUploader> attachmentUploaderProvider;
    public ly.a_2<ContentResolver> contentResolverProvider;
    public ly.a_2<MimeTypeResolver> mimeTypeResolverProvider;
    public ly.a_2<UriNameResolver> uriNameResolverProvider;
    public ly.a_2<AttachmentCache> attachmentCacheProvider;
    public ly.a_2<B2Client> b2ClientProvider;
    public ly.a_2<SubscriptionCache> subscriptionCacheProvider;
    public ly.a_2<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;
    /**
     * The Retrofit providers and the helpers that read them do not match by name. mediaRetrofit()
     * reads mainRetrofitProvider, loggingRetrofit() reads authRetrofitProvider, authRetrofit()
     * reads serviceRetrofitProvider and apiRetrofit() reads apiRetrofitInstanceProvider.
     */
    public ly.a_2<Retrofit> mainRetrofitProvider;
    public ly.a_2<CategoryApi> categoryApiProvider;
    public ly.a_2<CategoriesRepository> categoriesRepositoryProvider;
    public ly.a_2<ListingApi> listingApiProvider;
    public ly.a_2<Retrofit> authRetrofitProvider;
    /**
     * This is a second NotificationApi provider. notificationApiProvider is built on
     * retrofitProvider and this one on authRetrofitProvider; they feed bookingProvider and
     * bookingSourceProvider respectively.
     */
    public ly.a_2<NotificationApi> activeNotificationApiProvider;
    /**
     * bookingSourceProvider is what getShareHelper returns and the second InteractorFactory reads.
     * bookingProvider instead goes into the InteractorFactory behind toggleListenerProvider.
     */
    public ly.a_2<ProfileApi> bookingSourceProvider;
    public ly.a_2<MenuDao> menuDaoProvider;
    public ly.a_2<RichTagDao> richTagDaoProvider;
    public ly.a_2<NoteApi> noteApiProvider;
    public ly.a_2<NoteDao> noteDaoProvider;
    public ly.a_2<NoteSyncAdapter> noteSyncAdapterProvider;
    public ly.a_2<Retrofit> apiRetrofitInstanceProvider;
    public ly.a_2<CydadorPostService> menuProvider;
    public ly.a_2<PostDao> postDaoProvider;
    public ly.a_2<CydadorPersonaApi> tileProvider;
    public ly.a_2<ImageUploadApi> imageUploadApiProvider;
    public ly.a_2<SessionHolder> sessionHolderProvider;
    public ly.a_2<PersonaRepositoryImpl> personaRepositoryProvider;
    public ly.a_2<ContentApi> contentApiProvider;
    public ly.a_2<SyncSources> videoDetailProvider;
    public ly.a_2<CydadorPostsControlDao> cydadorPostsControlDaoProvider;
    public ly.a_2<UploadConfig> uploadConfigProvider;
    public ly.a_2<AttachmentResizer> attachmentResizerProvider;
    public ly.a_2<UriUploadRepository> uriUploadRepositoryProvider;
    public ly.a_2<FileUploadRepository> fileUploadRepositoryProvider;
    public ly.a_2<DefaultUploadRepository> defaultUploadRepositoryProvider;
    public ly.a_2<Retrofit> loggingRetrofitProvider;
    public ly.a_2<RoleImageUploadApi> roleImageUploadApiProvider;
    public ly.a_2<PostListLoader> postListLoaderProvider;
    public ly.a_2<CalendarApi2> calendarApi2Provider;
    public ly.a_2<CydadorCatalogApi> cydadorCatalogApiProvider;
    public ly.a_2<CydadorAvatarApi> cydadorAvatarApiProvider;
    public ly.a_2<CydadorDetailsApi> cydadorDetailsApiProvider;
    public ly.a_2<CurrentUserApi> currentUserApiProvider;
    public ly.a_2<GroupSyncAdapter> cydadorSyncAdapterProvider;
    public ly.a_2<CydadorDocApi> cydadorDocApiProvider;
    public ly.a_2<CydadorMenuApi> cydadorMenuApiProvider;
    public ly.a_2<CydadorImageApi> cydadorImageApiProvider;
    public ly.a_2<CydadorRepository> cydadorRepositoryProvider;
    public ly.a_2<StorageApi> storageApiProvider;
    public ly.a_2<NoteRepositoryImpl> noteRepositoryProvider;
    public ly.a_2<CollectionApi> collectionApiProvider;
    public ly.a_2<ViewState> viewStateProvider;
    public ly.a_2<RecentItemsRepository> recentItemsRepositoryProvider;
    public ly.a_2<LocalRecentRepository> localRecentRepositoryProvider;
    public ly.a_2<InventoryApi> inventoryApiProvider;
    public ly.a_2<PersonaBadgeApi> personaBadgeApiProvider;
    public ly.a_2<MediaRepository> mediaRepositoryProvider;
    public ly.a_2<ReportApi> reportApiProvider;
    public ly.a_2<HomeFeedApi> homeFeedApiProvider;
    public ly.a_2<HomefeedDao> homefeedDaoProvider;
    public ly.a_2<HomefeedConfig> homefeedConfigProvider;
    public ly.a_2<HomefeedRepository> homefeedRepositoryProvider;
    public ly.a_2<RouteApi> routeApiProvider;
    public ly.a_2<Retrofit> serviceRetrofitProvider;
    public ly.a_2<WalletApi> contactRecordProvider;
    public ly.a_2<WalletDao> walletDaoProvider;
    public ly.a_2<PaymentCardApi> fareProvider;
    public ly.a_2<PaymentDao> paymentDaoProvider;
    public ly.a_2<WalletSyncAdapter> walletSyncAdapterProvider;
    public ly.a_2<TransactionDao> transactionDaoProvider;
    public ly.a_2<TransactionSyncCallback> addressProvider;
    public ly.a_2<WalletRepository> walletRepositoryProvider;
    public ly.a_2<CatalogApi> catalogApiProvider;
    public ly.a_2<PaymentAccountApi> status2Provider;
    public ly.a_2<CurrencyDiffer> currencyDifferProvider;
    public ly.a_2<PaymentAccountDao> paymentAccountDaoProvider;
    public ly.a_2<PaymentAccountRepository> paymentAccountRepositoryProvider;
    public ly.a_2<ConfigApi> configApiProvider;
    public ly.a_2<HomeCydadorStatusService> personaEditViewModelProvider;
    public ly.a_2<CydadorStatusSynchronizer> cydadorStatusSynchronizerProvider;
    public ly.a_2<Clearable> clearableProvider;
    public ly.a_2<UserDao> userDaoProvider;
    public ly.a_2<UserRepositoryImpl> userRepositoryProvider;
    public ly.a_2<CalendarRemoteSource> calendarRemoteSourceProvider;
    public ly.a_2<GroupPersonaRepository> cydadorPersonaRepositoryProvider;
    public ly.a_2<DraftScreen> draftScreenProvider;
    public ly.a_2<CacheManager> launcherProvider;
    public ly.a_2<Listener> listenerProvider;
    /**
     * Module object passed as the first argument to most factories. The per-call builders read its
     * apiKey, application, base URLs and callAdapterFactory, and pass it to the static provide
     * helpers.
     */
    public final FirebaseServices services;
    public final PayloadCodec codec;
    /**
     * Read by the context, app starter, error handler, attachment uploader and listener factories,
     * and directly by getDeepLinksInteractor and getBaseUrl.
     */
    public final AppSettings settings;

    /**
     * Each statement creates one factory, often from fields assigned just above. Moving a
     * statement ahead of a this-field it reads would hand that factory the field's default null.
     * Factories receive provider objects rather than built values.
     */
    public DaggerAppComponent(AppSettings settings, FirebaseServices services, PayloadCodec codec) {
        this.services = services;
        this.codec = codec;
        this.settings = settings;
        // Scoped bindings are wrapped in mw.a_2 so that their instance is created only once.
        ly.a_2 contextFactory = new ServiceFactory(settings);
        Object uninitialized = mw.a_2.c;
        // The instanceof test keeps a provider that already is an mw.a_2 from being wrapped a
        // second time. The same test recurs, as a ternary or as an if, for each wrapped binding
        // below.
        this.contextProvider = !(contextFactory instanceof mw.a_2) ? new mw.a_2<>(contextFactory) : contextFactory;
        // formFieldProvider stays unwrapped. AuthFactory is built here with trailing 1, below with
        // 0 for authProvider and with settings alone for attachmentUploaderProvider, and each
        // result is stored under a different type.
        AuthFactory formFieldFactory = new AuthFactory(services, 1);
        this.formFieldProvider = formFieldFactory;
        // The fully qualified app.session.storage.ServiceFactory is a different class from the
        // imported app.factory.ServiceFactory used for contextProvider. Both names occur
        // throughout, so check the package before editing a call.
        ly.a_2 appStarterFactory = new app.session.storage.ServiceFactory(settings, formFieldFactory);
        this.appStarterProvider = !(appStarterFactory instanceof mw.a_2) ? new mw.a_2<>(appStarterFactory) : appStarterFactory;
        ly.a_2 errorHandlerFactory = new ContextProviderFactory(settings);
        this.errorHandlerProvider = !(errorHandlerFactory instanceof mw.a_2) ? new mw.a_2<>(errorHandlerFactory) : errorHandlerFactory;
        // CydadorSelectionAdapter is constructed from services here, from menuFactory for
        // defaultUploadRepositoryProvider and from settings for listenerProvider. Only the last of
        // these results is wrapped.
        this.notificationCounterProvider = new CydadorSelectionAdapter(services);
        // The unwrapped encrypted prefs store provider feeds the LocalDatabase factory directly.
        // Through the field, it also feeds the HistoryDatabase and TokenStore factories below.
        app.session.storage.ServiceFactory encryptedPrefsStoreFactory = new app.session.storage.ServiceFactory(this.contextProvider, this.formFieldProvider, 0);
        this.encryptedPrefsStoreProvider = encryptedPrefsStoreFactory;
        // LocalDatabase is wrapped, and the local variable is handed to the ClearableDatabase
        // factory next. The DAO factories later read the field, which holds the same wrapped
        // provider.
        ly.a_2 localDatabaseFactory = new DatabaseProviderFactory(services, encryptedPrefsStoreFactory, 18);
        if (!(localDatabaseFactory instanceof mw.a_2)) {
            localDatabaseFactory = new mw.a_2<>(localDatabaseFactory);
        }
        this.localDatabaseProvider = localDatabaseFactory;
        // DatabaseProviderFactory is built many times with the same services argument, with
        // different second arguments and trailing ints. Each result is stored under its own type,
        // so a trailing int and the field it lands in have to change together.
        this.screenStateProvider = new DatabaseProviderFactory(services, localDatabaseFactory, 17);
        // HistoryDatabase gets its own wrapped provider from DaoFactory over the encrypted prefs
        // store. It is the base for screenControllerProvider here and, later, for the view state
        // and recent items DAOs.
        ly.a_2 historyDatabaseFactory = new DaoFactory(services, this.encryptedPrefsStoreProvider, 17);
        if (!(historyDatabaseFactory instanceof mw.a_2)) {
            historyDatabaseFactory = new mw.a_2<>(historyDatabaseFactory);
        }
        this.historyDatabaseProvider = historyDatabaseFactory;
        this.screenControllerProvider = new DatabaseProviderFactory(services, historyDatabaseFactory, 20);
        ly.a_2 bookingAdapterFactory = new DaoFactory(services, this.encryptedPrefsStoreProvider, 27);
        this.bookingAdapterProvider = !(bookingAdapterFactory instanceof mw.a_2) ? new mw.a_2<>(bookingAdapterFactory) : bookingAdapterFactory;
        ly.a_2 prefsStoreFactory = new ServiceProvider(this.contextProvider, 0);
        if (!(prefsStoreFactory instanceof mw.a_2)) {
            prefsStoreFactory = new mw.a_2<>(prefsStoreFactory);
        }
        this.prefsStoreProvider = prefsStoreFactory;
        // authHeaderInterceptorProvider is unwrapped. It is read by the ApiRetrofitProvider
        // factory, by retrofitProvider and by every Retrofit provider built below, while the
        // authHeaderInterceptor() method constructs its own instance instead.
        MediaProviderFactory authHeaderInterceptorFactory = new MediaProviderFactory(services, this.bookingAdapterProvider, prefsStoreFactory, 1);
        this.authHeaderInterceptorProvider = authHeaderInterceptorFactory;
        ly.a_2 apiRetrofitFactory = new DatabaseProviderFactory(services, authHeaderInterceptorFactory, 1);
        if (!(apiRetrofitFactory instanceof mw.a_2)) {
            apiRetrofitFactory = new mw.a_2<>(apiRetrofitFactory);
        }
        this.apiRetrofitProvider = apiRetrofitFactory;
        // authTokenApiProvider rests on the wrapped ApiRetrofitProvider. It is read again by the
        // first InteractorFactory, the token authenticator and the token refresh interceptor
        // factory.
        this.authTokenApiProvider = new DatabaseProviderFactory(services, apiRetrofitFactory, 2);
        AuthFactory authFactory = new AuthFactory(services, 0);
        this.authProvider = authFactory;
        // Cached in a local so that the chat, chat persona, Cydador and persona DAO factories
        // share one reference. DatabaseProviderFactory and DaoFactory both build DAOs from it.
        ly.a_2<LocalDatabase> localDatabase = this.localDatabaseProvider;
        DatabaseProviderFactory chatDaoFactory = new DatabaseProviderFactory(services, localDatabase, 11);
        this.chatDaoProvider = chatDaoFactory;
        DatabaseProviderFactory chatPersonaDaoFactory = new DatabaseProviderFactory(services, localDatabase, 13);
        this.chatPersonaDaoProvider = chatPersonaDaoFactory;
        DaoFactory cydadorDaoFactory = new DaoFactory(services, localDatabase, 3);
        this.cydadorDaoProvider = cydadorDaoFactory;
        DatabaseProviderFactory personaDaoFactory = new DatabaseProviderFactory(services, localDatabase, 25);
        this.personaDaoProvider = personaDaoFactory;
        // SwitchMapFactory serves four bindings, with trailing 0, 1, 2 and 3 and different
        // argument lists. The arguments here follow the ChatRepository constructor in
        // getProfileRepository: auth, database, chat DAO, chat persona DAO, Cydador DAO, persona
        // DAO and TokenStore.
        SwitchMapFactory chatRepositoryFactory = new SwitchMapFactory(authFactory, localDatabase, chatDaoFactory, chatPersonaDaoFactory, cydadorDaoFactory, personaDaoFactory, this.bookingAdapterProvider, 0);
        this.chatRepositoryProvider = chatRepositoryFactory;
        // bookingDetailsProvider, an OrderApi, is derived from the chat repository factory and
        // goes into both InteractorFactory instances. getProfileRepository bypasses it and builds
        // a ChatRepository itself.
        this.bookingDetailsProvider = new DatabaseProviderFactory(services, chatRepositoryFactory, 6);
        // retrofitProvider is built from authHeaderInterceptorProvider alone. The Retrofit
        // providers below also take the token authenticator and the refresh interceptor.
        DatabaseProviderFactory retrofitFactory = new DatabaseProviderFactory(services, this.authHeaderInterceptorProvider, 12);
        this.retrofitProvider = retrofitFactory;
        this.notificationApiProvider = new DatabaseProviderFactory(services, retrofitFactory, 0);
        DatabaseProviderFactory notificationDaoFactory = new DatabaseProviderFactory(services, localDatabase, 22);
        this.notificationDaoProvider = notificationDaoFactory;
        // ServiceProvider with trailing 1 builds the notification persona mapper from the
        // notification DAO. The same class with 0 builds the prefs store and with 2 the
        // transaction sync callback.
        this.notificationPersonaMapperProvider = new ServiceProvider(notificationDaoFactory, 1);
        ContextProviderFactory appContextHolderFactory = new ContextProviderFactory(services, 1);
        ly.a_2 appContextHolder;
        // The (Object) cast keeps the instanceof test legal for a concrete factory type. The
        // if/else does the same job as the ternary used elsewhere.
        if ((Object) appContextHolderFactory instanceof mw.a_2) {
            appContextHolder = appContextHolderFactory;
        } else {
            appContextHolder = new mw.a_2<>(appContextHolderFactory);
        }
        this.appContextHolderProvider = appContextHolder;
        // BindingFactory with trailing 0 builds bookingProvider over notificationApiProvider. The
        // one with trailing 1 below takes the same DAO, mapper, counter and context holder, but
        // its NotificationApi comes from authRetrofitProvider.
        ly.a_2 bookingFactory = new BindingFactory(services, this.notificationApiProvider, this.notificationDaoProvider, this.notificationPersonaMapperProvider, this.notificationCounterProvider, appContextHolder, 0);
        this.bookingProvider = !(bookingFactory instanceof mw.a_2) ? new mw.a_2<>(bookingFactory) : bookingFactory;
        DatabaseProviderFactory configurationDaoFactory = new DatabaseProviderFactory(services, this.localDatabaseProvider, 8);
        ly.a_2 configurationDao;
        if ((Object) configurationDaoFactory instanceof mw.a_2) {
            configurationDao = configurationDaoFactory;
        } else {
            configurationDao = new mw.a_2<>(configurationDaoFactory);
        }
        // The wrapped configurationDao provider is both the last InteractorFactory argument and
        // the one getWorkManager reads.
        this.configurationDaoProvider = configurationDao;
        // Eleven positional providers, ending with the wrapped configurationDao, and every one
        // must already be assigned. InteractorFactory is reused below for
        // cydadorPersonaRepositoryProvider with a different list.
        InteractorFactory toggleListenerFactory = new InteractorFactory(services, this.notificationCounterProvider, this.screenStateProvider, this.screenControllerProvider, this.authTokenApiProvider, this.bookingDetailsProvider, this.errorHandlerProvider, this.formFieldProvider, this.bookingAdapterProvider, this.bookingProvider, configurationDao);
        ly.a_2 toggleListener;
        if ((Object) toggleListenerFactory instanceof mw.a_2) {
            toggleListener = toggleListenerFactory;
        } else {
            toggleListener = new mw.a_2<>(toggleListenerFactory);
        }
        // The wrapped ToggleListener feeds the token authenticator and the refresh interceptor
        // factory, and it is what getImageCache returns.
        this.toggleListenerProvider = toggleListener;
        // ServiceProviderFactory takes three providers here with trailing 5. The same class, with
        // other arguments and trailing 1, 3, 2, 4 and 0, builds the B2 client and four of the
        // Retrofit providers.
        ly.a_2 tokenAuthenticatorFactory = new ServiceProviderFactory(services, toggleListener, this.authTokenApiProvider, this.bookingAdapterProvider, 5);
        this.tokenAuthenticatorProvider = !(tokenAuthenticatorFactory instanceof mw.a_2) ? new mw.a_2<>(tokenAuthenticatorFactory) : tokenAuthenticatorFactory;
        ly.a_2 attachmentUploaderFactory = new AuthFactory(settings);
        this.attachmentUploaderProvider = !(attachmentUploaderFactory instanceof mw.a_2) ? new mw.a_2<>(attachmentUploaderFactory) : attachmentUploaderFactory;
        ContextProviderFactory contentResolverFactory = new ContextProviderFactory(services, 0);
        this.contentResolverProvider = contentResolverFactory;
        // The content resolver factory feeds MimeTypeResolver. The mimeTypeResolver() helper
        // repeats this per call through ContextProviderFactory.provideContentResolver.
        SyncProviderFactory mimeTypeResolverFactory = new SyncProviderFactory(contentResolverFactory, 1);
        this.mimeTypeResolverProvider = mimeTypeResolverFactory;
        ServiceFactory uriNameResolverFactory = new ServiceFactory(services, 0);
        this.uriNameResolverProvider = uriNameResolverFactory;
        ServiceFactory attachmentCacheFactory = new ServiceFactory(services, 1);
        this.attachmentCacheProvider = attachmentCacheFactory;
        // The B2 client is built from the mime type, URI name and attachment cache providers and
        // is wrapped. calendarApi2Factory and getUserRepository read the wrapped provider.
        ly.a_2 b2ClientFactory = new ServiceProviderFactory(services, mimeTypeResolverFactory, uriNameResolverFactory, attachmentCacheFactory, 1);
        this.b2ClientProvider = !(b2ClientFactory instanceof mw.a_2) ? new mw.a_2<>(b2ClientFactory) : b2ClientFactory;
        // The factory here is a shared static INSTANCE, but it is still put through the wrap
        // check. The resulting provider is what postListLoader, calendarApi2 and getUserRepository
        // read.
        ly.a_2 subscriptionCacheFactory = SubscriptionCacheFactory.InstanceHolder.INSTANCE;
        this.subscriptionCacheProvider = !(subscriptionCacheFactory instanceof mw.a_2) ? new mw.a_2<>(subscriptionCacheFactory) : subscriptionCacheFactory;
        // tokenRefreshInterceptorProvider is unwrapped. It takes the same four inputs, in the same
        // order, as the tokenRefreshInterceptor() method, which adds services.apiKey.
        ApiProviderFactory tokenRefreshInterceptorFactory = new ApiProviderFactory(services, this.bookingAdapterProvider, this.toggleListenerProvider, this.authTokenApiProvider, this.errorHandlerProvider, 0);
        this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorFactory;
        // The factory is freshly built, so it is wrapped without the instanceof test.
        // mainRetrofit, authRetrofit, loggingRetrofit and serviceRetrofit all come from
        // ServiceProviderFactory over the same authenticator, header interceptor and refresh
        // interceptor, differing only in the trailing int.
        ly.a_2 mainRetrofitFactory = new mw.a_2<>(new ServiceProviderFactory(services, this.tokenAuthenticatorProvider, this.authHeaderInterceptorProvider, tokenRefreshInterceptorFactory, 3));
        this.mainRetrofitProvider = mainRetrofitFactory;
        DatabaseProviderFactory categoryApiFactory = new DatabaseProviderFactory(services, mainRetrofitFactory, 3);
        this.categoryApiProvider = categoryApiFactory;
        // Category API, categories repository and the wrapped listing API form one chain over
        // mainRetrofit. getRemoteConfig returns the end of it.
        CategoriesRepositoryFactory categoriesRepositoryFactory = new CategoriesRepositoryFactory(categoryApiFactory, 0);
        this.categoriesRepositoryProvider = categoriesRepositoryFactory;
        ly.a_2 listingApiFactory = new DatabaseProviderFactory(services, categoriesRepositoryFactory, 4);
        this.listingApiProvider = !(listingApiFactory instanceof mw.a_2) ? new mw.a_2<>(listingApiFactory) : listingApiFactory;
        ly.a_2 authRetrofitFactory = new mw.a_2<>(new ServiceProviderFactory(services, this.tokenAuthenticatorProvider, this.authHeaderInterceptorProvider, this.tokenRefreshInterceptorProvider, 2));
        this.authRetrofitProvider = authRetrofitFactory;
        DatabaseProviderFactory activeNotificationApiFactory = new DatabaseProviderFactory(services, authRetrofitFactory, 0);
        this.activeNotificationApiProvider = activeNotificationApiFactory;
        BindingFactory bookingSourceFactory = new BindingFactory(services, activeNotificationApiFactory, this.notificationDaoProvider, this.notificationPersonaMapperProvider, this.notificationCounterProvider, this.appContextHolderProvider, 1);
        this.bookingSourceProvider = (Object) bookingSourceFactory instanceof mw.a_2 ? bookingSourceFactory : new mw.a_2<>(bookingSourceFactory);
        ly.a_2 menuDaoFactory = new DatabaseProviderFactory(services, this.localDatabaseProvider, 9);
        this.menuDaoProvider = !(menuDaoFactory instanceof mw.a_2) ? new mw.a_2<>(menuDaoFactory) : menuDaoFactory;
        ly.a_2 richTagDaoFactory = new DatabaseProviderFactory(services, this.localDatabaseProvider, 19);
        this.richTagDaoProvider = !(richTagDaoFactory instanceof mw.a_2) ? new mw.a_2<>(richTagDaoFactory) : richTagDaoFactory;
        // noteApiProvider is built on authRetrofitProvider, which is the Retrofit that
        // loggingRetrofit() returns, not the one authRetrofit() returns.
        ly.a_2 noteApiFactory = new DatabaseProviderFactory(services, this.authRetrofitProvider, 16);
        this.noteApiProvider = !(noteApiFactory instanceof mw.a_2) ? new mw.a_2<>(noteApiFactory) : noteApiFactory;
        ly.a_2 noteDaoFactory = new DatabaseProviderFactory(services, this.localDatabaseProvider, 14);
        if (!(noteDaoFactory instanceof mw.a_2)) {
            noteDaoFactory = new mw.a_2<>(noteDaoFactory);
        }
        this.noteDaoProvider = noteDaoFactory;
        // The note sync adapter takes the wrapped note DAO provider; the note repository below
        // receives both.
        SyncProviderFactory noteSyncAdapterFactory = new SyncProviderFactory(noteDaoFactory, 0);
        this.noteSyncAdapterProvider = noteSyncAdapterFactory;
        ly.a_2<TokenAuthenticator> tokenAuthenticator = this.tokenAuthenticatorProvider;
        // Here the converter factory is one shared INSTANCE; apiRetrofit() below hands out this Retrofit.
        NullOnEmptyConverterFactoryProvider converterFactory = NullOnEmptyConverterFactoryProvider.InstanceHolder.INSTANCE;
        ly.a_2<AuthHeaderInterceptor> authHeaderInterceptor = this.authHeaderInterceptorProvider;
        ly.a_2<TokenRefreshInterceptor> tokenRefreshInterceptor = this.tokenRefreshInterceptorProvider;
        ly.a_2 apiRetrofitInstanceFactory = new mw.a_2<>(new ApiProviderFactory(services, tokenAuthenticator, converterFactory, authHeaderInterceptor, tokenRefreshInterceptor, 1));
        this.apiRetrofitInstanceProvider = apiRetrofitInstanceFactory;
        // menuProvider, a CydadorPostService, and tileProvider come from apiRetrofitInstance. This
        // matches menu() and the CydadorPersonaApi lookup in getConnectivityMonitor.
        DaoFactory menuFactory = new DaoFactory(services, apiRetrofitInstanceFactory, 14);
        this.menuProvider = menuFactory;
        DaoFactory postDaoFactory = new DaoFactory(services, this.localDatabaseProvider, 13);
        this.postDaoProvider = postDaoFactory;
        DaoFactory tileFactory = new DaoFactory(services, apiRetrofitInstanceFactory, 7);
        this.tileProvider = tileFactory;
        DatabaseProviderFactory imageUploadApiFactory = new DatabaseProviderFactory(services, apiRetrofitInstanceFactory, 7);
        this.imageUploadApiProvider = imageUploadApiFactory;
        ly.a_2<PersonaDao> personaDao = this.personaDaoProvider;
        // CategoriesRepositoryFactory takes one provider and a trailing int. It uses 2 here for
        // SessionHolder over the persona DAO, 0 for categories, 3 for the wallet sync adapter and
        // 1 for CurrencyDiffer.
        CategoriesRepositoryFactory sessionHolderFactory = new CategoriesRepositoryFactory(personaDao, 2);
        this.sessionHolderProvider = sessionHolderFactory;
        // The arguments follow the PersonaRepositoryImpl constructor in getConnectivityMonitor:
        // persona API, image upload API, persona DAO and session holder. The same factory class
        // with trailing 1 and 2 builds homefeedConfig and the file upload repository.
        PersonaRepositoryFactory personaRepositoryFactory = new PersonaRepositoryFactory(tileFactory, imageUploadApiFactory, personaDao, sessionHolderFactory, 0);
        this.personaRepositoryProvider = personaRepositoryFactory;
        DaoFactory contentApiFactory = new DaoFactory(services, personaRepositoryFactory, 11);
        this.contentApiProvider = contentApiFactory;
        // SyncSources is built over the post DAO, persona DAO and content API. getUserRepository
        // builds the same object with getConnectivityMonitor() in the content slot.
        SyncAdapterFactory videoDetailFactory = new SyncAdapterFactory(postDaoFactory, personaDao, contentApiFactory, 0);
        this.videoDetailProvider = videoDetailFactory;
        DatabaseProviderFactory cydadorPostsControlDaoFactory = new DatabaseProviderFactory(services, this.localDatabaseProvider, 23);
        this.cydadorPostsControlDaoProvider = cydadorPostsControlDaoFactory;
        // The upload config rests on the TokenStore and prefs store providers, the same inputs the
        // uploadConfig() helper passes to MediaProviderFactory.provideUploadConfig.
        MediaProviderFactory uploadConfigFactory = new MediaProviderFactory(services, this.bookingAdapterProvider, this.prefsStoreProvider, 0);
        this.uploadConfigProvider = uploadConfigFactory;
        ly.a_2<UriNameResolver> uriNameResolver = this.uriNameResolverProvider;
        ly.a_2<AttachmentCache> attachmentCache = this.attachmentCacheProvider;
        MediaProviderFactory attachmentResizerFactory = new MediaProviderFactory(services, uriNameResolver, attachmentCache, 2);
        this.attachmentResizerProvider = attachmentResizerFactory;
        ly.a_2<ErrorHandler> errorHandler = this.errorHandlerProvider;
        // The three upload repositories all take menuFactory, so each talks to the
        // CydadorPostService from apiRetrofitInstance. getUserRepository builds them with menu()
        // in the same slots.
        SyncAdapterFactory uriUploadRepositoryFactory = new SyncAdapterFactory(errorHandler, menuFactory, attachmentResizerFactory, 1);
        this.uriUploadRepositoryProvider = uriUploadRepositoryFactory;
        ly.a_2<ContentResolver> contentResolver = this.contentResolverProvider;
        PersonaRepositoryFactory fileUploadRepositoryFactory = new PersonaRepositoryFactory(menuFactory, uriNameResolver, attachmentCache, contentResolver, 2);
        this.fileUploadRepositoryProvider = fileUploadRepositoryFactory;
        CydadorSelectionAdapter defaultUploadRepositoryFactory = new CydadorSelectionAdapter(menuFactory);
        this.defaultUploadRepositoryProvider = defaultUploadRepositoryFactory;
        // Only roleImageUploadApi is built on this provider here. getUserRepository reads the
        // field directly to create RoleImageUploadApi.
        ly.a_2 loggingRetrofitFactory = new mw.a_2<>(new ServiceProviderFactory(services, tokenAuthenticator, authHeaderInterceptor, tokenRefreshInterceptor, 4));
        this.loggingRetrofitProvider = loggingRetrofitFactory;
        DaoFactory roleImageUploadApiFactory = new DaoFactory(services, loggingRetrofitFactory, 22);
        this.roleImageUploadApiProvider = roleImageUploadApiFactory;
        ly.a_2<SubscriptionCache> subscriptionCache = this.subscriptionCacheProvider;
        // Both query builder factories are shared static instances, and postListLoader and
        // calendarApi2 receive the same ones.
        PostQueryBuilderFactory postQueryBuilderFactory = PostQueryBuilderFactory.InstanceHolder.INSTANCE;
        PostsControlQueryBuilderFactory postsControlQueryBuilderFactory = PostsControlQueryBuilderFactory.InstanceHolder.INSTANCE;
        ly.a_2<MimeTypeResolver> mimeTypeResolver = this.mimeTypeResolverProvider;
        // The argument order matches the PostListLoader constructor in getUserRepository:
        // subscription cache, post DAO, posts control DAO, two query builders, error handler and
        // mime type resolver.
        SwitchMapFactory postListLoaderFactory = new SwitchMapFactory(subscriptionCache, postDaoFactory, cydadorPostsControlDaoFactory, postQueryBuilderFactory, postsControlQueryBuilderFactory, errorHandler, mimeTypeResolver, 3);
        this.postListLoaderProvider = postListLoaderFactory;
        DispatcherProviderFactory dispatcherProviderFactory = DispatcherProviderFactory.InstanceHolder.INSTANCE;
        // Twenty positional providers that have to line up with the arguments getUserRepository
        // passes to ViewModelFactory.provideMediaPagingSource. Inserting or swapping one shifts
        // every later argument.
        ViewModelFactory calendarApi2Factory = new ViewModelFactory(services, mimeTypeResolver, menuFactory, postDaoFactory, videoDetailFactory, cydadorPostsControlDaoFactory, contentApiFactory, uploadConfigFactory, errorHandler, uriUploadRepositoryFactory, fileUploadRepositoryFactory, defaultUploadRepositoryFactory, this.attachmentUploaderProvider, roleImageUploadApiFactory,
                dispatcherProviderFactory, this.b2ClientProvider, postQueryBuilderFactory, postsControlQueryBuilderFactory, postListLoaderFactory, subscriptionCache);
        this.calendarApi2Provider = calendarApi2Factory;
        ly.a_2<Retrofit> mainRetrofit = this.mainRetrofitProvider;
        // The catalog and current user APIs are built on mainRetrofit. The avatar, details, doc,
        // menu and image APIs use apiRetrofitInstance.
        DaoFactory cydadorCatalogApiFactory = new DaoFactory(services, mainRetrofit, 5);
        this.cydadorCatalogApiProvider = cydadorCatalogApiFactory;
        DatabaseProviderFactory cydadorAvatarApiFactory = new DatabaseProviderFactory(services, apiRetrofitInstanceFactory, 27);
        this.cydadorAvatarApiProvider = cydadorAvatarApiFactory;
        ApiFactory cydadorDetailsApiFactory = new ApiFactory(services, apiRetrofitInstanceFactory, 1);
        this.cydadorDetailsApiProvider = cydadorDetailsApiFactory;
        DaoFactory currentUserApiFactory = new DaoFactory(services, mainRetrofit, 10);
        this.currentUserApiProvider = currentUserApiFactory;
        ly.a_2<CydadorDao> cydadorDao = this.cydadorDaoProvider;
        // The GroupSyncAdapter provider rests on the Cydador DAO and the post DAO, the same two
        // DAOs getDatabase passes when it builds one directly.
        app.session.storage.ServiceFactory cydadorSyncAdapterFactory = new app.session.storage.ServiceFactory(cydadorDao, postDaoFactory, 5);
        this.cydadorSyncAdapterProvider = cydadorSyncAdapterFactory;
        DaoFactory cydadorDocApiFactory = new DaoFactory(services, apiRetrofitInstanceFactory, 26);
        this.cydadorDocApiProvider = cydadorDocApiFactory;
        DaoFactory cydadorMenuApiFactory = new DaoFactory(services, apiRetrofitInstanceFactory, 1);
        this.cydadorMenuApiProvider = cydadorMenuApiFactory;
        DaoFactory cydadorImageApiFactory = new DaoFactory(services, apiRetrofitInstanceFactory, 2);
        this.cydadorImageApiProvider = cydadorImageApiFactory;
        // Sixteen positional providers in the CydadorRepository constructor order used by
        // getDatabase. Keep the two lists identical when adding a dependency.
        CydadorRepositoryFactory cydadorRepositoryFactory = new CydadorRepositoryFactory(errorHandler, cydadorDao, cydadorCatalogApiFactory, cydadorAvatarApiFactory, cydadorDetailsApiFactory, imageUploadApiFactory, currentUserApiFactory, cydadorSyncAdapterFactory, attachmentCache, contentResolver, cydadorDocApiFactory, uriNameResolver, uploadConfigFactory, postDaoFactory,
                cydadorMenuApiFactory, cydadorImageApiFactory);
        this.cydadorRepositoryProvider = cydadorRepositoryFactory;
        DaoFactory storageApiFactory = new DaoFactory(services, cydadorRepositoryFactory, 9);
        this.storageApiProvider = storageApiFactory;
        // The note repository takes the calendarApi2 and storageApi factories, so building it
        // pulls in the media paging graph and the Cydador repository graph.
        SwitchMapFactory noteRepositoryFactory = new SwitchMapFactory(this.noteApiProvider, noteSyncAdapterFactory, this.noteDaoProvider, calendarApi2Factory, storageApiFactory, errorHandler, mimeTypeResolver, 1);
        this.noteRepositoryProvider = noteRepositoryFactory;
        // collectionApi is wrapped over the note repository chain. getNetworkClient and
        // getImageLoader both read it.
        ly.a_2 collectionApiFactory = new DatabaseProviderFactory(services, noteRepositoryFactory, 24);
        this.collectionApiProvider = !(collectionApiFactory instanceof mw.a_2) ? new mw.a_2<>(collectionApiFactory) : collectionApiFactory;
        ly.a_2<HistoryDatabase> historyDatabase = this.historyDatabaseProvider;
        // The view state and recent items DAOs both come from the wrapped history database, and
        // the local recent repository combines them.
        DaoFactory viewStateFactory = new DaoFactory(services, historyDatabase, 15);
        this.viewStateProvider = viewStateFactory;
        DaoFactory recentItemsRepositoryFactory = new DaoFactory(services, historyDatabase, 16);
        this.recentItemsRepositoryProvider = recentItemsRepositoryFactory;
        app.session.storage.ServiceFactory localRecentRepositoryFactory = new app.session.storage.ServiceFactory(viewStateFactory, recentItemsRepositoryFactory, 1);
        this.localRecentRepositoryProvider = localRecentRepositoryFactory;
        // inventoryApi is wrapped over the local recent repository; getSessionStore returns its
        // value.
        ly.a_2 inventoryApiFactory = new DaoFactory(services, localRecentRepositoryFactory, 25);
        this.inventoryApiProvider = !(inventoryApiFactory instanceof mw.a_2) ? new mw.a_2<>(inventoryApiFactory) : inventoryApiFactory;
        DatabaseProviderFactory personaBadgeApiFactory = new DatabaseProviderFactory(services, this.apiRetrofitInstanceProvider, 28);
        this.personaBadgeApiProvider = personaBadgeApiFactory;
        // The media repository combines the persona badge API from apiRetrofitInstance with the
        // persona DAO. The wrapped reportApi over it is what getFormRepository returns.
        app.session.storage.ServiceFactory mediaRepositoryFactory = new app.session.storage.ServiceFactory(personaBadgeApiFactory, this.personaDaoProvider, 2);
        this.mediaRepositoryProvider = mediaRepositoryFactory;
        ly.a_2 reportApiFactory = new DatabaseProviderFactory(services, mediaRepositoryFactory, 10);
        this.reportApiProvider = !(reportApiFactory instanceof mw.a_2) ? new mw.a_2<>(reportApiFactory) : reportApiFactory;
        ly.a_2<Retrofit> authRetrofit = this.authRetrofitProvider;
        // homeFeedApi uses the authRetrofitProvider value held in the local authRetrofit.
        // getNavigator reaches the same provider through loggingRetrofit().
        DatabaseProviderFactory homeFeedApiFactory = new DatabaseProviderFactory(services, authRetrofit, 5);
        this.homeFeedApiProvider = homeFeedApiFactory;
        ly.a_2<LocalDatabase> database = this.localDatabaseProvider;
        DatabaseProviderFactory homefeedDaoFactory = new DatabaseProviderFactory(services, database, 21);
        this.homefeedDaoProvider = homefeedDaoFactory;
        ly.a_2<ErrorHandler> errorHandler2 = this.errorHandlerProvider;
        ly.a_2<MimeTypeResolver> mimeTypeResolver2 = this.mimeTypeResolverProvider;
        // The argument order matches the HomefeedConfig constructor in getNavigator: post DAO,
        // homefeed DAO, error handler and mime type resolver.
        PersonaRepositoryFactory homefeedConfigFactory = new PersonaRepositoryFactory(this.postDaoProvider, homefeedDaoFactory, errorHandler2, mimeTypeResolver2, 1);
        this.homefeedConfigProvider = homefeedConfigFactory;
        HomefeedRepositoryFactory homefeedRepositoryFactory = new HomefeedRepositoryFactory(homeFeedApiFactory, homefeedDaoFactory, homefeedConfigFactory, mimeTypeResolver2, errorHandler2, 0);
        this.homefeedRepositoryProvider = homefeedRepositoryFactory;
        DatabaseProviderFactory routeApiFactory = new DatabaseProviderFactory(services, homefeedRepositoryFactory, 15);
        this.routeApiProvider = routeApiFactory;
        // serviceRetrofit is the Retrofit that authRetrofit() returns, and it backs the wallet,
        // payment card and payment account APIs here.
        ly.a_2 serviceRetrofitFactory = new mw.a_2<>(new ServiceProviderFactory(services, this.tokenAuthenticatorProvider, this.authHeaderInterceptorProvider, this.tokenRefreshInterceptorProvider, 0));
        this.serviceRetrofitProvider = serviceRetrofitFactory;
        ApiFactory contactRecordFactory = new ApiFactory(services, serviceRetrofitFactory, 0);
        this.contactRecordProvider = contactRecordFactory;
        DaoFactory walletDaoFactory = new DaoFactory(services, database, 23);
        this.walletDaoProvider = walletDaoFactory;
        DaoFactory fareFactory = new DaoFactory(services, serviceRetrofitFactory, 19);
        this.fareProvider = fareFactory;
        DaoFactory paymentDaoFactory = new DaoFactory(services, database, 6);
        this.paymentDaoProvider = paymentDaoFactory;
        CategoriesRepositoryFactory walletSyncAdapterFactory = new CategoriesRepositoryFactory(walletDaoFactory, 3);
        this.walletSyncAdapterProvider = walletSyncAdapterFactory;
        DaoFactory transactionDaoFactory = new DaoFactory(services, database, 8);
        this.transactionDaoProvider = transactionDaoFactory;
        ServiceProvider addressFactory = new ServiceProvider(transactionDaoFactory, 2);
        this.addressProvider = addressFactory;
        // The argument order matches the WalletRepository constructor in getScheduler: wallet API,
        // wallet DAO, payment card API, payment DAO, sync adapter, transaction callback and
        // transaction DAO.
        SwitchMapFactory walletRepositoryFactory = new SwitchMapFactory(contactRecordFactory, walletDaoFactory, fareFactory, paymentDaoFactory, walletSyncAdapterFactory, addressFactory, transactionDaoFactory, 2);
        this.walletRepositoryProvider = walletRepositoryFactory;
        DaoFactory catalogApiFactory = new DaoFactory(services, walletRepositoryFactory, 24);
        this.catalogApiProvider = catalogApiFactory;
        DaoFactory status2Factory = new DaoFactory(services, serviceRetrofitFactory, 12);
        this.status2Provider = status2Factory;
        CategoriesRepositoryFactory currencyDifferFactory = new CategoriesRepositoryFactory(paymentDaoFactory, 1);
        this.currencyDifferProvider = currencyDifferFactory;
        DaoFactory paymentAccountDaoFactory = new DaoFactory(services, database, 28);
        this.paymentAccountDaoProvider = paymentAccountDaoFactory;
        // The argument order matches the PaymentAccountRepository constructor in
        // getClipboardHelper.
        PaymentAccountRepositoryFactory paymentAccountRepositoryFactory = new PaymentAccountRepositoryFactory(this.uriNameResolverProvider, this.contentResolverProvider, status2Factory, fareFactory, currencyDifferFactory, this.attachmentResizerProvider, paymentAccountDaoFactory, this.attachmentCacheProvider);
        this.paymentAccountRepositoryProvider = paymentAccountRepositoryFactory;
        DaoFactory configApiFactory = new DaoFactory(services, paymentAccountRepositoryFactory, 18);
        this.configApiProvider = configApiFactory;
        // This HomeCydadorStatusService provider uses the local authRetrofit, which holds
        // authRetrofitProvider. The status synchronizer and clearableProvider build on it in turn.
        DaoFactory personaEditViewModelFactory = new DaoFactory(services, authRetrofit, 0);
        this.personaEditViewModelProvider = personaEditViewModelFactory;
        app.session.storage.ServiceFactory cydadorStatusSynchronizerFactory = new app.session.storage.ServiceFactory(personaEditViewModelFactory, this.cydadorDaoProvider, 3);
        this.cydadorStatusSynchronizerProvider = cydadorStatusSynchronizerFactory;
        DaoFactory clearableFactory = new DaoFactory(services, cydadorStatusSynchronizerFactory, 29);
        this.clearableProvider = clearableFactory;
        DaoFactory userDaoFactory = new DaoFactory(services, database, 21);
        this.userDaoProvider = userDaoFactory;
        // The user repository reads the currentUserApiProvider field, which is built on
        // mainRetrofit, together with the user DAO.
        app.session.storage.ServiceFactory userRepositoryFactory = new app.session.storage.ServiceFactory(this.currentUserApiProvider, userDaoFactory, 4);
        this.userRepositoryProvider = userRepositoryFactory;
        DaoFactory calendarRemoteSourceFactory = new DaoFactory(services, userRepositoryFactory, 4);
        this.calendarRemoteSourceProvider = calendarRemoteSourceFactory;
        // Here the first argument is the shared dispatcher provider factory rather than services,
        // and the list ends with the calendar remote source. The result feeds the draft screen
        // provider.
        InteractorFactory cydadorPersonaRepositoryFactory = new InteractorFactory(dispatcherProviderFactory, errorHandler2, this.contentApiProvider, this.storageApiProvider, routeApiFactory, catalogApiFactory, configApiFactory, clearableFactory, this.bookingSourceProvider, this.bookingDetailsProvider, calendarRemoteSourceFactory);
        this.cydadorPersonaRepositoryProvider = cydadorPersonaRepositoryFactory;
        // draftScreen is wrapped over the second InteractorFactory result; getFileStore returns
        // its value.
        ly.a_2 draftScreenFactory = new DaoFactory(services, cydadorPersonaRepositoryFactory, 20);
        Object uninitialized2 = mw.a_2.c;
        this.draftScreenProvider = !(draftScreenFactory instanceof mw.a_2) ? new mw.a_2<>(draftScreenFactory) : draftScreenFactory;
        // launcherProvider wraps a shared static factory INSTANCE, and listenerProvider wraps a
        // CydadorSelectionAdapter built from settings.
        ly.a_2 launcherFactory = LauncherHolder.InstanceHolder.INSTANCE;
        this.launcherProvider = !(launcherFactory instanceof mw.a_2) ? new mw.a_2<>(launcherFactory) : launcherFactory;
        ly.a_2 listenerFactory = new CydadorSelectionAdapter(settings);
        this.listenerProvider = !(listenerFactory instanceof mw.a_2) ? new mw.a_2<>(listenerFactory) : listenerFactory;
    }

    @Override
    public Provider getImageLoader() {
        // A new ChatSessionProvider is made per call around the value of the wrapped collectionApi
        // provider, which rests on the note repository chain.
        return new ChatSessionProvider(collectionApiProvider.get());
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public RouteApi getNavigator() {
        // Builds a HomefeedRepository per call. homefeedDao() runs twice, once for the repository
        // and once for its HomefeedConfig. mimeTypeResolver() also runs twice, so the config and
        // the repository hold separate MimeTypeResolver objects.
        HomeFeedApi homeFeedApi = loggingRetrofit().create(HomeFeedApi.class);
        HomefeedDao homefeedDao = homefeedDao();
        PostDao postDao = postDao();
        HomefeedDao configHomefeedDao = homefeedDao();
        ErrorHandler errorHandler = errorHandlerProvider.get();
        MimeTypeResolver mimeTypeResolver = mimeTypeResolver();
        HomefeedConfig homefeedConfig = new HomefeedConfig(postDao, configHomefeedDao, errorHandler, mimeTypeResolver);
        MimeTypeResolver repositoryMimeTypeResolver = mimeTypeResolver();
        ErrorHandler repositoryErrorHandler = errorHandlerProvider.get();
        return new HomefeedRepository(homeFeedApi, homefeedDao, homefeedConfig, repositoryMimeTypeResolver, repositoryErrorHandler);
    }

    @Override
    public CalendarApi getAuthRepository() {
        // Builds a UserActivitiesRepository over the Retrofit that loggingRetrofit() returns.
        // activityDao() is looked up twice, once for the repository and once inside
        // PostActionsConverter.
        UserActivityApi userActivityApi = loggingRetrofit().create(UserActivityApi.class);
        ActivityDao activityDao = activityDao();
        PostActionsConverter postActionsConverter = new PostActionsConverter(activityDao());
        return new UserActivitiesRepository(userActivityApi, activityDao, postActionsConverter);
    }

    @Override
    public CalendarApi2 getUserRepository() {
        // Builds the media paging source afresh. getConnectivityMonitor() runs twice, so
        // SyncSources and the content slot hold different PersonaRepositoryImpl objects.
        // PostQueryBuilder and PostsControlQueryBuilder are also created twice, once for the
        // paging source and once inside its PostListLoader. The argument positions mirror the
        // ViewModelFactory list in the constructor.
        return ViewModelFactory.provideMediaPagingSource(services, mimeTypeResolver(), menu(), postDao(), new SyncSources(postDao(), personaDao(), getConnectivityMonitor()), cydadorPostsControlDao(), getConnectivityMonitor(), uploadConfig(), errorHandlerProvider.get(),
                new UriUploadRepository(errorHandlerProvider.get(), menu(), attachmentResizer()), new FileUploadRepository(menu(), ServiceFactory.provideUriNameResolver(services), ServiceFactory.provideAttachmentCache(services), ContextProviderFactory.provideContentResolver(services)),
                new DefaultUploadRepository(menu()), attachmentUploaderProvider.get(), loggingRetrofitProvider.get().create(RoleImageUploadApi.class), new PersonaRepository(), b2ClientProvider.get(),
                new PostQueryBuilder(), new PostsControlQueryBuilder(), new PostListLoader(subscriptionCacheProvider.get(), postDao(), cydadorPostsControlDao(), new PostQueryBuilder(), new PostsControlQueryBuilder(), errorHandlerProvider.get(), mimeTypeResolver()),
                subscriptionCacheProvider.get());
    }

    @Override
    public InventoryApi getSessionStore() {
        // Returns the wrapped inventory provider's value, which rests on the history database
        // chain.
        return inventoryApiProvider.get();
    }

    @Override
    public CollectionApi getNetworkClient() {
        return collectionApiProvider.get();
    }

    @Override
    public StorageApi getDatabase() {
        // A new CydadorRepository per call. CydadorCatalogApi comes from mediaRetrofit, while the
        // other Cydador APIs come from apiRetrofit, which is built with a
        // NullOnEmptyConverterFactory; moving an API between them changes which Retrofit setup
        // serves it.
        ErrorHandler errorHandler = errorHandlerProvider.get();
        CydadorDao cydadorDao = cydadorDao();
        CydadorCatalogApi cydadorCatalogApi = mediaRetrofit().create(CydadorCatalogApi.class);
        CydadorAvatarApi cydadorAvatarApi = apiRetrofit().create(CydadorAvatarApi.class);
        CydadorDetailsApi cydadorDetailsApi = apiRetrofit().create(CydadorDetailsApi.class);
        ImageUploadApi imageUploadApi = imageUploadApi();
        CurrentUserApi currentUserApi = currentUserApi();
        CydadorDao syncCydadorDao = cydadorDao();
        PostDao syncPostDao = postDao();
        // A second cydadorDao() and postDao() lookup feeds GroupSyncAdapter, mirroring the
        // constructor's GroupSyncAdapter provider over the same two DAOs.
        GroupSyncAdapter cydadorSyncAdapter = new GroupSyncAdapter(syncCydadorDao, syncPostDao);
        // The attachment cache, content resolver and URI name resolver come from static provide
        // helpers on services, not from the stored providers.
        AttachmentCache attachmentCache = ServiceFactory.provideAttachmentCache(services);
        ContentResolver resolver = ContextProviderFactory.provideContentResolver(services);
        CydadorDocApi cydadorDocApi = apiRetrofit().create(CydadorDocApi.class);
        UriNameResolver uriNameResolver = ServiceFactory.provideUriNameResolver(services);
        UploadConfig uploadConfig = uploadConfig();
        PostDao postDao = postDao();
        CydadorMenuApi cydadorMenuApi = apiRetrofit().create(CydadorMenuApi.class);
        CydadorImageApi cydadorImageApi = apiRetrofit().create(CydadorImageApi.class);
        // The argument order has to match the CydadorRepositoryFactory list in the constructor.
        return new CydadorRepository(errorHandler, cydadorDao, cydadorCatalogApi, cydadorAvatarApi, cydadorDetailsApi, imageUploadApi, currentUserApi, cydadorSyncAdapter, attachmentCache, resolver, cydadorDocApi, uriNameResolver, uploadConfig, postDao, cydadorMenuApi, cydadorImageApi);
    }

    @Override
    public ListingApi getRemoteConfig() {
        return listingApiProvider.get();
    }

    @Override
    public DeepLinksInteractor getDeepLinksInteractor() {
        // A new DeepLinksInteractor is made per call from the Application and apiKey held in
        // settings.
        return new DeepLinksInteractor(this.settings.application, this.settings.apiKey);
    }

    @Override
    public AppStarter getAnalytics() {
        // Returns the wrapped AppStarter, built from settings and formFieldProvider.
        return appStarterProvider.get();
    }

    @Override
    public CatalogApi getScheduler() {
        // walletDao() and transactionDao() are each called twice. One DAO goes to the repository
        // and the other into WalletSyncAdapter or TransactionSyncCallback, matching the
        // constructor's walletRepositoryFactory arguments.
        WalletApi contactRecord = authRetrofit().create(WalletApi.class);
        WalletDao walletDao = walletDao();
        PaymentCardApi fare = fare();
        PaymentDao paymentDao = paymentDao();
        WalletDao syncWalletDao = walletDao();
        WalletSyncAdapter walletSyncAdapter = new WalletSyncAdapter(syncWalletDao);
        TransactionDao addressTransactionDao = transactionDao();
        TransactionSyncCallback address = new TransactionSyncCallback(addressTransactionDao);
        TransactionDao transactionDao = transactionDao();
        return new WalletRepository(contactRecord, walletDao, fare, paymentDao, walletSyncAdapter, address, transactionDao);
    }

    @Override
    public AttachmentUploader getDispatcher() {
        return attachmentUploaderProvider.get();
    }

    @Override
    public rz.b0_2 getApiService() {
        // Builds a new rz.b0_2 client per call with its own header and refresh interceptors. They
        // are added to builder.c with the refresh interceptor first, so reordering these two lines
        // reorders the list.
        AuthHeaderInterceptor authHeaderInterceptor = authHeaderInterceptor();
        TokenRefreshInterceptor tokenRefreshInterceptor = tokenRefreshInterceptor();
        rz.b0_2.a_2 builder = new rz.b0_2.a_2();
        builder.c.add(tokenRefreshInterceptor);
        builder.c.add(authHeaderInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.c(30L, unit);
        builder.b(15L, unit);
        builder.a(15L, unit);
        return new rz.b0_2(builder);
    }

    @Override
    public PasswordValidator getWebViewFactory() {
        s4.b_2.e("production", "production");
        // The pattern is compiled only when Mappers.nullIfBlank returns a non-null string.
        // Otherwise PasswordValidator receives a null pattern.
        String patternSource = Mappers.nullIfBlank("");
        Pattern pattern = null;
        if (patternSource != null) {
            pattern = Pattern.compile(patternSource);
        }
        Mappers.nullIfBlank("");
        Visibility visibility = Visibility.PRIVATE;
        String separatedValues = Mappers.nullIfBlank("");
        if (separatedValues != null) {
            iz.l_2.U(separatedValues, new String[]{","}, false, 0, 6);
        }
        return new PasswordValidator(pattern);
    }

    public final TokenRefreshInterceptor tokenRefreshInterceptor() {
        // Builds a new interceptor per call. TokenStore and ToggleListener come from wrapped
        // providers, the AuthTokenApi is created afresh by authTokenApi(), and services.apiKey is
        // passed last. getApiService and getSettingsRepository each call this.
        FirebaseServices module = services;
        TokenStore bookingAdapter = bookingAdapterProvider.get();
        ToggleListener toggleListener = toggleListenerProvider.get();
        AuthTokenApi authTokenApi = authTokenApi();
        ErrorHandler errorHandler = errorHandlerProvider.get();
        return new TokenRefreshInterceptor(bookingAdapter, toggleListener, authTokenApi, errorHandler, module.apiKey);
    }

    public final ActivityDao activityDao() {
        // The DAO helpers below share this shape. Each reads LocalDatabase from its wrapped
        // provider and asks it for one DAO, and a null DAO throws NullPointerException with the
        // fixed message here rather than inside the repository that uses it.
        LocalDatabase database = localDatabaseProvider.get();
        ActivityDao activityDao = database.activityDao();
        Objects.requireNonNull(activityDao, "Cannot return null from a non-@Nullable @Provides method");
        return activityDao;
    }

    public final AuthHeaderInterceptor authHeaderInterceptor() {
        // New per call. It combines the TokenStore and PrefsStore provider values with
        // services.apiKey and the url fields of services.clientId and services.requestCache.
        FirebaseServices module = services;
        TokenStore bookingAdapter = bookingAdapterProvider.get();
        PrefsStore prefsStore = prefsStoreProvider.get();
        return new AuthHeaderInterceptor(bookingAdapter, prefsStore, module.apiKey, module.clientId.url, module.requestCache.url);
    }

    public final AuthTokenApi authTokenApi() {
        // Goes through ApiRetrofitProvider.getRetrofit() rather than apiRetrofit(), so
        // AuthTokenApi is served by a different Retrofit than the Cydador APIs. A new AuthTokenApi
        // is created on each call.
        ApiRetrofitProvider apiRetrofit = apiRetrofitProvider.get();
        return apiRetrofit.getRetrofit().create(AuthTokenApi.class);
    }

    public final ImageUploadApi imageUploadApi() {
        // ImageUploadApi is created from apiRetrofit() on each call, the same Retrofit provider
        // imageUploadApiFactory uses in the constructor.
        return apiRetrofit().create(ImageUploadApi.class);
    }

    public final UploadConfig uploadConfig() {
        // Delegates to the static MediaProviderFactory helper with the current TokenStore and
        // PrefsStore values, so each call yields the helper's result for those inputs.
        return MediaProviderFactory.provideUploadConfig(services, bookingAdapterProvider.get(), prefsStoreProvider.get());
    }

    public final ChatPersonaDao chatPersonaDao() {
        LocalDatabase database = localDatabaseProvider.get();
        ChatPersonaDao chatPersonaDao = database.chatPersonaDao();
        Objects.requireNonNull(chatPersonaDao, "Cannot return null from a non-@Nullable @Provides method");
        return chatPersonaDao;
    }

    public final HomefeedDao homefeedDao() {
        LocalDatabase database = localDatabaseProvider.get();
        HomefeedDao homefeedDao = database.homefeedDao();
        Objects.requireNonNull(homefeedDao, "Cannot return null from a non-@Nullable @Provides method");
        return homefeedDao;
    }

    public final AttachmentResizer attachmentResizer() {
        // services.application is used twice: as the first argument and as the source of the
        // ContentResolver, which here comes from getContentResolver() rather than
        // ContextProviderFactory.provideContentResolver.
        FirebaseServices module = services;
        UriNameResolver uriNameResolver = ServiceFactory.provideUriNameResolver(module);
        AttachmentCache attachmentCache = ServiceFactory.provideAttachmentCache(services);
        Application application = module.application;
        return new AttachmentResizer(application, uriNameResolver, attachmentCache, application.getContentResolver());
    }

    public final MimeTypeResolver mimeTypeResolver() {
        // A new MimeTypeResolver per call, so a caller that invokes this twice holds two
        // resolvers.
        return new MimeTypeResolver(ContextProviderFactory.provideContentResolver(services));
    }

    /**
     * Despite the name, this reads serviceRetrofitProvider. The wallet, payment card, payment
     * account, payout account and payment request APIs come from it.
     */
    public final Retrofit authRetrofit() {
        // One Retrofit and one client for the app's life, as for mediaRetrofit, apiRetrofit and loggingRetrofit.
        return serviceRetrofitProvider.get();
    }

    @Override
    public FileUploadApi getSurveyRepository() {
        // Builds a new FileUploader per call. The avatar and image upload APIs come from
        // apiRetrofit(), and the current user API comes from mediaRetrofit().
        CydadorAvatarApi cydadorAvatarApi = apiRetrofit().create(CydadorAvatarApi.class);
        ImageUploadApi imageUploadApi = imageUploadApi();
        CurrentUserApi currentUserApi = currentUserApi();
        return new FileUploader(cydadorAvatarApi, imageUploadApi, currentUserApi);
    }

    /**
     * Reads mainRetrofitProvider. CydadorCatalogApi, CurrentUserApi, InterestApi and
     * AppConfigService are created from it.
     */
    public final Retrofit mediaRetrofit() {
        return mainRetrofitProvider.get();
    }

    @Override
    public CalendarRemoteSource getQuestionRepository() {
        // Looks up the user DAO inline with the same null check the DAO helpers use, and pairs it
        // with a CurrentUserApi from mediaRetrofit().
        CurrentUserApi currentUserApi = currentUserApi();
        LocalDatabase database = localDatabaseProvider.get();
        UserDao userDao = database.userDao();
        Objects.requireNonNull(userDao, "Cannot return null from a non-@Nullable @Provides method");
        return new UserRepositoryImpl(currentUserApi, userDao);
    }

    public final Retrofit apiRetrofit() {
        // Unlike the other Retrofit helpers, this one also has a NullOnEmptyConverterFactory,
        // placed ahead of the interceptors.
        return apiRetrofitInstanceProvider.get();
    }

    @Override
    public ShippingApi getPollRepository() {
        // paymentRequestDao() is called twice, once for the repository and once for its sync
        // adapter. Calling getUserRepository() and getDatabase() rebuilds both of those full
        // graphs, so each call here creates many new objects.
        PaymentRequestApi paymentRequestApi = authRetrofit().create(PaymentRequestApi.class);
        PaymentRequestDao paymentRequestDao = paymentRequestDao();
        PaymentRequestDao syncPaymentRequestDao = paymentRequestDao();
        PaymentRequestSyncAdapter syncAdapter = new PaymentRequestSyncAdapter(syncPaymentRequestDao);
        CalendarApi2 calendarApi2 = getUserRepository();
        StorageApi storageApi = getDatabase();
        return new PaymentRequestRepository(paymentRequestApi, paymentRequestDao, syncAdapter, calendarApi2, storageApi);
    }

    public final Retrofit loggingRetrofit() {
        // Reads authRetrofitProvider, not loggingRetrofitProvider. getNavigator, getAuthRepository
        // and the homefeed chain in the constructor all rest on this provider.
        return authRetrofitProvider.get();
    }

    @Override
    public ReportApi getFormRepository() {
        return reportApiProvider.get();
    }

    public final CydadorPostsControlDao cydadorPostsControlDao() {
        LocalDatabase database = localDatabaseProvider.get();
        CydadorPostsControlDao cydadorPostsControlDao = database.cydadorPostsControlDao();
        Objects.requireNonNull(cydadorPostsControlDao, "Cannot return null from a non-@Nullable @Provides method");
        return cydadorPostsControlDao;
    }

    @Override
    public OrderApi getProfileRepository() {
        // localDatabaseProvider.get() is read twice, once for the database argument and once for
        // the chat DAO. The arguments follow chatRepositoryFactory in the constructor, but
        // AuthProvider comes from the static AuthFactory helper rather than from authProvider.
        AuthProvider auth = AuthFactory.provideAuthProvider(services);
        LocalDatabase database = localDatabaseProvider.get();
        LocalDatabase chatDatabase = localDatabaseProvider.get();
        ChatDao chatDao = chatDatabase.chatDao();
        Objects.requireNonNull(chatDao, "Cannot return null from a non-@Nullable @Provides method");
        ChatPersonaDao chatPersonaDao = chatPersonaDao();
        CydadorDao cydadorDao = cydadorDao();
        PersonaDao personaDao = personaDao();
        TokenStore bookingAdapter = bookingAdapterProvider.get();
        return new ChatRepository(auth, database, chatDao, chatPersonaDao, cydadorDao, personaDao, bookingAdapter);
    }

    public final CydadorDao cydadorDao() {
        LocalDatabase database = localDatabaseProvider.get();
        CydadorDao cydadorDao = database.cydadorDao();
        Objects.requireNonNull(cydadorDao, "Cannot return null from a non-@Nullable @Provides method");
        return cydadorDao;
    }

    @Override
    public CacheManager getCacheManager() {
        return launcherProvider.get();
    }

    public final PaymentDao paymentDao() {
        LocalDatabase database = localDatabaseProvider.get();
        PaymentDao paymentDao = database.paymentDao();
        Objects.requireNonNull(paymentDao, "Cannot return null from a non-@Nullable @Provides method");
        return paymentDao;
    }

    @Override
    public PrefsStore getLogger() {
        return prefsStoreProvider.get();
    }

    public final PaymentCardApi fare() {
        return authRetrofit().create(PaymentCardApi.class);
    }

    @Override
    public CurrencyApi getPreferenceStore() {
        // paymentDao() runs three times, giving the repository, the CurrencyDiffer and the
        // CardSyncAdapter their own lookups. fare() makes a new PaymentCardApi from
        // authRetrofit().
        return new PaymentRepository(fare(), paymentDao(), paymentAccountDao(), new CurrencyDiffer(paymentDao()), new CardSyncAdapter(paymentDao()));
    }

    public final PaymentAccountDao paymentAccountDao() {
        LocalDatabase database = localDatabaseProvider.get();
        PaymentAccountDao paymentAccountDao = database.paymentAccountDao();
        Objects.requireNonNull(paymentAccountDao, "Cannot return null from a non-@Nullable @Provides method");
        return paymentAccountDao;
    }

    @Override
    public ToggleListener getImageCache() {
        return toggleListenerProvider.get();
    }

    public final PaymentRequestDao paymentRequestDao() {
        LocalDatabase database = localDatabaseProvider.get();
        PaymentRequestDao paymentRequestDao = database.paymentRequestDao();
        Objects.requireNonNull(paymentRequestDao, "Cannot return null from a non-@Nullable @Provides method");
        return paymentRequestDao;
    }

    @Override
    public ZoneApi getFeatureFlags() {
        // A new InterestsRepository per call over an InterestApi created from mediaRetrofit().
        InterestApi interestApi = mediaRetrofit().create(InterestApi.class);
        return new InterestsRepository(interestApi);
    }

    public final PersonaDao personaDao() {
        LocalDatabase database = localDatabaseProvider.get();
        PersonaDao personaDao = database.personaDao();
        Objects.requireNonNull(personaDao, "Cannot return null from a non-@Nullable @Provides method");
        return personaDao;
    }

    @Override
    public ErrorHandler getDownloader() {
        return errorHandlerProvider.get();
    }

    public final PostDao postDao() {
        LocalDatabase database = localDatabaseProvider.get();
        PostDao postDao = database.postDao();
        Objects.requireNonNull(postDao, "Cannot return null from a non-@Nullable @Provides method");
        return postDao;
    }

    @Override
    public DraftScreen getFileStore() {
        return draftScreenProvider.get();
    }

    public final CydadorPostService menu() {
        // CydadorPostService is created from apiRetrofit() per call. getUserRepository calls this
        // four times: once directly as an argument and once for each of the three upload
        // repositories.
        return apiRetrofit().create(CydadorPostService.class);
    }

    @Override
    public Listener getCrashReporter() {
        return listenerProvider.get();
    }

    public final TransactionDao transactionDao() {
        LocalDatabase database = localDatabaseProvider.get();
        TransactionDao transactionDao = database.transactionDao();
        Objects.requireNonNull(transactionDao, "Cannot return null from a non-@Nullable @Provides method");
        return transactionDao;
    }

    @Override
    public String getBaseUrl() {
        // Reads a string resource from the Application, using settings.versionCode as the resource
        // id. Context.getString throws Resources.NotFoundException when no resource has that id.
        return this.settings.application.getString(this.settings.versionCode);
    }

    public final CurrentUserApi currentUserApi() {
        return mediaRetrofit().create(CurrentUserApi.class);
    }

    @Override
    public ItemApi getLocaleProvider() {
        FirebaseServices module = services;
        // A new AppClockImpl per call, built from the Context provider's value and
        // services.projectId.
        Context context = contextProvider.get();
        return new AppClockImpl(context, module.projectId);
    }

    public final WalletDao walletDao() {
        LocalDatabase database = localDatabaseProvider.get();
        WalletDao walletDao = database.walletDao();
        Objects.requireNonNull(walletDao, "Cannot return null from a non-@Nullable @Provides method");
        return walletDao;
    }

    @Override
    public FormField getClock() {
        // Reads services.storage.getValue() on each call and casts it to FormField. A value of
        // another type throws ClassCastException, and null throws NullPointerException.
        FormField formField = (FormField) this.services.storage.getValue();
        Objects.requireNonNull(formField, "Cannot return null from a non-@Nullable @Provides method");
        return formField;
    }

    @Override
    public RegionApi getNotificationHelper() {
        // BankAccountRepository receives the payout API and the sync adapter. The BankAccountDao
        // reaches it only through BankAccountSyncAdapter.
        PayoutAccountApi bankAccountApi = authRetrofit().create(PayoutAccountApi.class);
        LocalDatabase database = localDatabaseProvider.get();
        BankAccountDao bankAccountDao = database.bankAccountDao();
        Objects.requireNonNull(bankAccountDao, "Cannot return null from a non-@Nullable @Provides method");
        BankAccountSyncAdapter syncAdapter = new BankAccountSyncAdapter(bankAccountDao);
        return new BankAccountRepository(bankAccountApi, syncAdapter);
    }

    @Override
    public ContentApi getConnectivityMonitor() {
        // A new PersonaRepositoryImpl per call. personaDao() runs twice, once for the repository
        // and once for SessionHolder, and getUserRepository calls this method twice per call.
        CydadorPersonaApi tile = apiRetrofit().create(CydadorPersonaApi.class);
        ImageUploadApi imageUploadApi = imageUploadApi();
        PersonaDao personaDao = personaDao();
        PersonaDao sessionPersonaDao = personaDao();
        SessionHolder sessionHolder = new SessionHolder(sessionPersonaDao);
        return new PersonaRepositoryImpl(tile, imageUploadApi, personaDao, sessionHolder);
    }

    @Override
    public TokenStore getPermissionChecker() {
        return bookingAdapterProvider.get();
    }

    @Override
    public AccountSource getWorkManager() {
        // Mixes per-call objects, namely an AppConfigService from mediaRetrofit() and a
        // TermsLoader over the Application, with values from the wrapped prefs store, menu DAO,
        // rich tag DAO and configuration DAO providers.
        AppConfigService appConfigService = mediaRetrofit().create(AppConfigService.class);
        Application application = services.application;
        TermsLoader termsLoader = new TermsLoader(application);
        PrefsStore prefsStore = prefsStoreProvider.get();
        MenuDao menuDao = menuDaoProvider.get();
        RichTagDao richTagDao = richTagDaoProvider.get();
        ConfigurationDao configurationDao = configurationDaoProvider.get();
        return new ClientSettingsRepository(appConfigService, termsLoader, prefsStore, menuDao, richTagDao, configurationDao);
    }

    @Override
    public ConfigApi getClipboardHelper() {
        // The argument order mirrors paymentAccountRepositoryFactory in the constructor. Here each
        // piece is built or looked up per call, and PaymentAccountApi and PaymentCardApi both come
        // from authRetrofit().
        UriNameResolver uriNameResolver = ServiceFactory.provideUriNameResolver(services);
        ContentResolver resolver = ContextProviderFactory.provideContentResolver(services);
        PaymentAccountApi status = authRetrofit().create(PaymentAccountApi.class);
        PaymentCardApi fare = fare();
        PaymentDao paymentDao = paymentDao();
        CurrencyDiffer currencyDiffer = new CurrencyDiffer(paymentDao);
        AttachmentResizer attachmentResizer = attachmentResizer();
        PaymentAccountDao paymentAccountDao = paymentAccountDao();
        AttachmentCache attachmentCache = ServiceFactory.provideAttachmentCache(services);
        return new PaymentAccountRepository(uriNameResolver, resolver, status, fare, currencyDiffer, attachmentResizer, paymentAccountDao, attachmentCache);
    }

    @Override
    public ProfileApi getShareHelper() {
        return bookingSourceProvider.get();
    }

    @Override
    public CydadorApi getLinkResolver() {
        // A new CommunityRepository per call over a CydadorCatalogApi from mediaRetrofit() and the
        // explore DAO, with the same null check as the DAO helpers.
        CydadorCatalogApi cydadorCatalogApi = mediaRetrofit().create(CydadorCatalogApi.class);
        LocalDatabase database = localDatabaseProvider.get();
        ExploreDao cydadorCatalogDao = database.exploreDao();
        Objects.requireNonNull(cydadorCatalogDao, "Cannot return null from a non-@Nullable @Provides method");
        return new CommunityRepository(cydadorCatalogApi, cydadorCatalogDao);
    }

    @Override
    public AccountApi getAccountRepository() {
        FirebaseServices module = services;
        // The AuthTokenApi here comes through authTokenApi(), so it is served by the
        // ApiRetrofitProvider Retrofit. It is combined with services.apiKey and the TokenStore.
        AuthTokenApi authTokenApi = authTokenApi();
        TokenStore bookingAdapter = bookingAdapterProvider.get();
        return new AuthRepository(module.apiKey, authTokenApi, bookingAdapter);
    }

    @Override
    public StatsApi getSettingsRepository() {
        // Builds two Retrofit instances on every call, each with fresh header and refresh
        // interceptors and a new ICalendarConverterFactory as its only converter. The two
        // RetrofitBuilder calls differ only in base URL: externalBaseUrl serves CalendarService
        // and secondaryBaseUrl serves NoteCalendarApi.
        FirebaseServices module = services;
        TokenAuthenticator tokenAuthenticator = tokenAuthenticatorProvider.get();
        ICalendarConverterFactory converterFactory = new ICalendarConverterFactory();
        AuthHeaderInterceptor authHeaderInterceptor = authHeaderInterceptor();
        TokenRefreshInterceptor tokenRefreshInterceptor = tokenRefreshInterceptor();
        Retrofit externalRetrofit = new RetrofitBuilder(authHeaderInterceptor, tokenAuthenticator, tokenRefreshInterceptor, Collections.singletonList(converterFactory), module.callAdapterFactory(), module.externalBaseUrl, false, 0L, 0L, 0L, 960).retrofit;
        // The builder's retrofit field is checked for null before use, so a missing instance fails
        // here rather than in create().
        Objects.requireNonNull(externalRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        CalendarService externalServiceApi = externalRetrofit.create(CalendarService.class);
        FirebaseServices secondaryModule = services;
        TokenAuthenticator secondaryTokenAuthenticator = tokenAuthenticatorProvider.get();
        ICalendarConverterFactory secondaryConverterFactory = new ICalendarConverterFactory();
        AuthHeaderInterceptor secondaryAuthHeaderInterceptor = authHeaderInterceptor();
        TokenRefreshInterceptor secondaryTokenRefreshInterceptor = tokenRefreshInterceptor();
        Retrofit secondaryRetrofit = new RetrofitBuilder(secondaryAuthHeaderInterceptor, secondaryTokenAuthenticator, secondaryTokenRefreshInterceptor, Collections.singletonList(secondaryConverterFactory), secondaryModule.callAdapterFactory(), secondaryModule.secondaryBaseUrl, false, 0L, 0L, 0L, 960).retrofit;
        Objects.requireNonNull(secondaryRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        NoteCalendarApi secondaryServiceApi = secondaryRetrofit.create(NoteCalendarApi.class);
        return new ReportService(externalServiceApi, secondaryServiceApi);
    }

    @Override
    public PaymentApi getTokenStore() {
        // A new ChatPersonaRepositoryImpl per call. AuthProvider comes from the static AuthFactory
        // helper, and a new PersonaRepository and AttachmentResizer are built for it.
        return new ChatPersonaRepositoryImpl(AuthFactory.provideAuthProvider(services), personaDao(), chatPersonaDao(), new PersonaRepository(), attachmentResizer());
    }
}
