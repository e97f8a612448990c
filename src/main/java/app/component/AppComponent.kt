package app.component

import android.content.Context
import api.AccountApi
import api.AccountSource
import api.CalendarApi
import api.CalendarApi2
import api.CalendarRemoteSource
import api.CatalogApi
import api.CollectionApi
import api.ConfigApi
import api.ContentApi
import api.CurrencyApi
import api.FileUploadApi
import api.InventoryApi
import api.ItemApi
import api.ListingApi
import api.OrderApi
import api.CydadorApi
import api.PaymentApi
import api.ProfileApi
import api.RegionApi
import api.ReportApi
import api.RouteApi
import api.ShippingApi
import api.StatsApi
import api.StorageApi
import api.ZoneApi
import app.form.model.FormField
import app.launch.CacheManager
import app.listener.Listener
import app.maintenance.state.Provider
import app.network.ErrorHandler
import app.session.storage.PrefsStore
import app.shipping.ShippingInfo
import app.startup.AppStarter
import auth2.TokenStore
import app.ui3.AttachmentUploader
import app.ui3.DraftScreen
import app.ui3.ToggleListener
import app.validation.PasswordValidator
import com.cydador.android.core.deeplinks.DeepLinksInteractor

/**
 * Single container for app-wide dependencies. Every member is a read-only property, so consumers
 * only read them and the implementation decides whether each access returns the same instance or a
 * new one.
 */
interface AppComponent {

    val context: Context
    val navigator: RouteApi
    val authRepository: CalendarApi
    val userRepository: CalendarApi2
    val sessionStore: InventoryApi
    val networkClient: CollectionApi
    val database: StorageApi
    val remoteConfig: ListingApi
    val deepLinksInteractor: DeepLinksInteractor
    val analytics: AppStarter
    val scheduler: CatalogApi
    val dispatcher: AttachmentUploader
    val apiService: ShippingInfo
    val webViewFactory: PasswordValidator
    val surveyRepository: FileUploadApi
    val questionRepository: CalendarRemoteSource
    val pollRepository: ShippingApi
    val formRepository: ReportApi
    val profileRepository: OrderApi
    val cacheManager: CacheManager
    val logger: PrefsStore
    val preferenceStore: CurrencyApi
    val imageCache: ToggleListener
    val featureFlags: ZoneApi
    val downloader: ErrorHandler
    val fileStore: DraftScreen
    val crashReporter: Listener
    /**
     * The only plain value here. Every other member is a service type, so code that needs the
     * endpoint reads this instead of asking a service for it.
     */
    val baseUrl: String
    val localeProvider: ItemApi
    val imageLoader: Provider
    val clock: FormField
    val notificationHelper: RegionApi
    val connectivityMonitor: ContentApi
    val permissionChecker: TokenStore
    val workManager: AccountSource
    val clipboardHelper: ConfigApi
    val shareHelper: ProfileApi
    val linkResolver: CydadorApi
    val accountRepository: AccountApi
    val settingsRepository: StatsApi
    val tokenStore: PaymentApi
}
