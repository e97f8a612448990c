package app.component;

import android.content.Context;
import api.AccountApi;
import api.AccountSource;
import api.CalendarApi;
import api.CalendarApi2;
import api.CalendarRemoteSource;
import api.CatalogApi;
import api.CollectionApi;
import api.ConfigApi;
import api.ContentApi;
import api.CurrencyApi;
import api.FileUploadApi;
import api.InventoryApi;
import api.ItemApi;
import api.ListingApi;
import api.OrderApi;
import api.CydadorApi;
import api.PaymentApi;
import api.ProfileApi;
import api.RegionApi;
import api.ReportApi;
import api.RouteApi;
import api.ShippingApi;
import api.StatsApi;
import api.StorageApi;
import api.ZoneApi;
import app.form.model.FormField;
import app.launch.CacheManager;
import app.listener.Listener;
import app.maintenance.state.Provider;
import app.network.ErrorHandler;
import app.session.storage.PrefsStore;
import app.startup.AppStarter;
import auth2.TokenStore;
import app.ui3.AttachmentUploader;
import app.ui3.DraftScreen;
import app.ui3.ToggleListener;
import app.validation.PasswordValidator;
import com.cydador.android.core.deeplinks.DeepLinksInteractor;

/**
 * Single container for app-wide dependencies. Every member is a read-only property, so consumers
 * only read them and the implementation decides whether each access returns the same instance or a
 * new one.
 */
public interface AppComponent {

    Context getContext();
    RouteApi getNavigator();
    CalendarApi getAuthRepository();
    CalendarApi2 getUserRepository();
    InventoryApi getSessionStore();
    CollectionApi getNetworkClient();
    StorageApi getDatabase();
    ListingApi getRemoteConfig();
    DeepLinksInteractor getDeepLinksInteractor();
    AppStarter getAnalytics();
    CatalogApi getScheduler();
    AttachmentUploader getDispatcher();
    /** The HTTP client that Glide loads images through. */
    rz.b0_2 getApiService();
    PasswordValidator getWebViewFactory();
    FileUploadApi getSurveyRepository();
    CalendarRemoteSource getQuestionRepository();
    ShippingApi getPollRepository();
    ReportApi getFormRepository();
    /** The badge repository, under the name the badge list reads it by. */
    default ReportApi getReportApi() { return getFormRepository(); }
    OrderApi getProfileRepository();
    CacheManager getCacheManager();
    PrefsStore getLogger();
    CurrencyApi getPreferenceStore();
    ToggleListener getImageCache();
    ZoneApi getFeatureFlags();
    ErrorHandler getDownloader();
    DraftScreen getFileStore();
    Listener getCrashReporter();
    /**
     * The only plain value here. Every other member is a service type, so code that needs the
     * endpoint reads this instead of asking a service for it.
     */
    String getBaseUrl();
    ItemApi getLocaleProvider();
    Provider getImageLoader();
    FormField getClock();
    RegionApi getNotificationHelper();
    ContentApi getConnectivityMonitor();
    TokenStore getPermissionChecker();
    AccountSource getWorkManager();
    ConfigApi getClipboardHelper();
    ProfileApi getShareHelper();
    CydadorApi getLinkResolver();
    AccountApi getAccountRepository();
    StatsApi getSettingsRepository();
    PaymentApi getTokenStore();

    /*
     * The same members under the names the padoq tile menu builds its use cases from
     * (app.cydador.tilemenu.CydadorTileMenuFragment): each hands in what the padoq view's own
     * factory takes at that place.
     */
    default ErrorHandler dispatcherProvider() { return getDownloader(); }
    default CalendarApi2 cydadorRepository() { return getUserRepository(); }
    /** The padoq content API, which is also the post API for the post details screen (repository.PostRepository). */
    default repository.PostRepository postRepository() { return new repository.PostRepository.Of(getUserRepository(), getConnectivityMonitor()); }

    /** The content API under the name the survey question summary asks for it by. */
    default ContentApi getContentApi() { return getConnectivityMonitor(); }
    /** The error handler and the post API under the names the post comments screen reads. */
    default ErrorHandler getErrorHandler() { return getDownloader(); }
    default CalendarApi2 getCalendarApi() { return getUserRepository(); }
    default StorageApi contentRepository() { return getDatabase(); }
    default FileUploadApi accountRepository() { return getSurveyRepository(); }
    default Context context() { return getContext(); }
    default AttachmentUploader mediaLoader() { return getDispatcher(); }
    default CalendarRemoteSource templateRepository() { return getQuestionRepository(); }
    default AccountSource configRepository() { return getWorkManager(); }
    default ConfigApi userRepository() { return getClipboardHelper(); }
    default repository.SessionRepository sessionRepository() { return new repository.SessionRepository.Of(getClipboardHelper(), getScheduler()); }
    default ShippingApi membershipRepository() { return getPollRepository(); }
    default TokenStore apiClient() { return getPermissionChecker(); }
    /** The join screen's names: the padoqs' remote and local sources and its error handler. */
    default CydadorApi getPreferencesDataSource() { return getLinkResolver(); }
    default StorageApi getDataSource() { return getDatabase(); }
    default ErrorHandler getDownloadFactory() { return getDownloader(); }
    /** The post details screen's names: UploadMedia's source (the shipping API) and the settings' account source (as the other screens build AvatarRepository). */
    default ShippingApi profileRepository() { return getPollRepository(); }
    default AccountSource settingsRepository() { return getWorkManager(); }
    /** The post details screen's names, as NotificationHelper takes them (its stores and error handler). */
    default StorageApi notificationRepository() { return getDatabase(); }
    default ContentApi paymentRepository() { return getConnectivityMonitor(); }
    default ErrorHandler analyticsTracker() { return getDownloader(); }
    /** The post details screen's club (GetMembership's second part, the catalog API) and media (UploadMedia's, the shipping API) sources. */
    default repository.ClubRepository clubRepository() { return new repository.ClubRepository.Of(getScheduler(), getLinkResolver()); }
    default ShippingApi mediaRepository() { return getPollRepository(); }
}
