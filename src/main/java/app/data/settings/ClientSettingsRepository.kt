/*
 * Fetches client settings, menus, advertisements, rich tags and text resources from
 * AppConfigService and keeps local copies in PrefsStore, MenuDao, RichTagDao and ConfigurationDao.
 * getDefaultAccount is the write path: it saves scalar settings to preferences, then
 * SettingsSnapshotCallable reconciles rich tags and configuration in the DAOs and returns a
 * UserProfile built from the response. getSyncState, isSyncEnabled and getDefaultCalendar rebuild
 * the same values from the preference keys getDefaultAccount writes, so those key strings must
 * match across methods. Privacy policy, terms and FAQs take two requests: client settings first,
 * for the resource URI, and then that URI. The nested objects are small mapping functions passed
 * into these calls.
 */
package app.data.settings

import api.AccountSource
import app.api.AppConfigService
import app.attachment.TermsLoader
import app.cydador.creation.AppHelper
import app.model14.Category
import app.model14.Credentials
import app.model14.UserProfile
import app.drawer.isNetworkError
import jumps.DeferSignal as SignalException
import app.local.dao.ConfigurationDao
import app.local.dao.MenuDao
import app.local.dao.RichTagDao
import app.maintenance.model.ContentItem
import app.maintenance.model.ImageSource
import app.questionnaire.question.Question
import app.session.storage.PrefsStore
import app.settings.AppSettings
import app.ui3.NullableValue
import com.google.gson.Gson
import com.google.gson.j_2
import com.google.gson.internal.bind.JsonTreeReader
import com.cydador.android.data.api.responses.AdvertisementsResponse
import com.cydador.android.data.api.responses.ApiClientSettings
import com.cydador.android.data.api.responses.FaqsResponse
import com.cydador.android.data.api.responses.RedirectionLinksResponse
import com.cydador.android.data.api.responses.models.ApiAdvertisement
import com.cydador.android.data.api.responses.models.ApiRichTag
import com.cydador.android.data.api.responses.models.questions.ApiQuestion
import com.cydador.android.data.local.data.model.LocalClientSettingsRichTag
import com.cydador.android.data.local.data.model.menu.LocalMenu
import com.cydador.android.data.local.data.model.configuration.LocalConfiguration
import com.cydador.android.data.local.data.model.toDomain
import com.cydador.android.data.local.data.model.toLocalClientSettingsRichTag
import cx.g_2
import cx.k_2
import cx.v_2
import forms.RecordTag
import ix.h_2
import retrofit2.HttpException
import retrofit2.Response
import rz.j0_2
import tx.o_2
import tx.q_2
import com.google.gson.JsonArray
import vb.i_2
import java.io.IOException
import java.util.concurrent.Callable

public class ClientSettingsRepository
constructor(
    val api: AppConfigService,
    val resourceProvider: TermsLoader,
    val settingsStore: PrefsStore,
    val menuLocal: MenuDao,
    val localClientSettings: RichTagDao,
    val localConfiguration: ConfigurationDao
) : AccountSource {

    override fun getTitles(searchTerm: String): v_2<List<String>> {
        // RedirectionLinksMapper turns a missing links list into an empty list.
        return api.getRedirectionLinks(searchTerm).n(RedirectionLinksMapper)
    }


    override fun getCalendarsFlow(): k_2<AppSettings> {
        // Each stored configuration row is converted to AppSettings by LocalConfigurationMapper.
        return localConfiguration.observeConfiguration().e(LocalConfigurationMapper)
    }

    override fun getAccounts(): v_2<List<Credentials>> {
       // ErrorMapper replaces network errors with SignalException and leaves other errors as they
       // are. AdvertisementMapper turns each advertisement in the body into Credentials, and a
       // null list into an empty one.
       return api.getAdvertisements().q(ErrorMapper).n(AdvertisementMapper)
    }

    override fun getAccountName(): String? {
        // This is the same settingsStore.visitorAuthToken value that getDefaultCalendar puts into
        // UserProfile.name.
        return settingsStore.visitorAuthToken
    }

    override fun getCalendarName(calendarUrl: String): v_2<String> {
        // Fetches the given URL and returns the String that ResponseBodyExtractor takes from the
        // body.
        return api.getResourceByUrl(calendarUrl).n(ResponseBodyExtractor)
    }

    override fun isSyncEnabled(): Boolean {
        // Defaults to true when the key was never written, which matches getDefaultAccount storing
        // true for a null provisionsPadoqs.
        return settingsStore.prefs.getBoolean("clientsettings.provisionpadoqs", true)
    }

    override fun getSyncState(): ImageSource? {
        // An ImageSource is built only when a main member menu is stored; the other three menu ids
        // may each be null. Example: a main member menu and no visitor menus give url and title of
        // null.
        return if(settingsStore.mainMemberMenu != null) {
            ImageSource(
                mimeType = settingsStore.mainMemberMenu!!,
                altText = settingsStore.prefs.getString("clientsettings.secondarymembermenu", null),
                url = settingsStore.prefs.getString("clientsettings.mainvisitormenu", null),
                title = settingsStore.prefs.getString("clientsettings.secondaryvisitormenu", null)
            )
        } else {
            null
        }
    }

    override fun fetchPrivacyPolicy(): v_2<String> {
        // An unsuccessful settings response throws HttpException. A successful one with no body or
        // no privacyPolicyUri fails at the !! operator with a NullPointerException.
        return api.getClientSettings().j { response ->
            if(response.isSuccessful) {
                api.getResourceByUrl(response.body()!!.privacyPolicyUri!!).n(ResponseBodyReader)
            } else {
                throw HttpException(response)
            }
        }
    }

    override fun getReminderList(): v_2<List<RecordTag>> {
        return o_2(Callable { localClientSettings.getAll() }).n(RichTagListMapper)
    }

    override fun getEventById(itemId: String): v_2<ContentItem> {
        return menuLocal.getMenu(itemId).n(LocalMenuMapper)
    }

    override fun getEventsByTitle(title: String): g_2<ContentItem> {
        return menuLocal.observeMenu(title).o(LocalMenuDomainMapper)
    }

    override fun getLocale(): v_2<String?> {
        // Unlike fetchPrivacyPolicy, an unsuccessful settings response does not throw here; it
        // yields the local terms from resourceProvider.readTerms() instead.
        return api.getClientSettings().j { response ->
            if(response.isSuccessful) {
                // FallbackUrlHandler turns any Throwable into the same local terms text.
                api.getResourceByUrl(response.body()!!.termsAndConditionsUri!!).n(ResponseBodyText).r(FallbackUrlHandler(this))
            } else {
                q_2(resourceProvider.readTerms())
            }
        }.r {
            // This lambda also returns resourceProvider.readTerms(), the same text
            // FallbackUrlHandler produces.
            resourceProvider.readTerms()
        }
    }

    override fun getPreferences(): v_2<Category> {
        // Same two-step fetch as fetchPrivacyPolicy, using faqUri. The body is parsed into
        // FaqsResponse by FaqsResponseParser and then converted to Category by FaqsDomainMapper.
        return api.getClientSettings().j {
            if (it.isSuccessful) {
                api.getResourceByUrl(it.body()!!.faqUri!!)
                    .n(FaqsResponseParser)
                    .n(FaqsDomainMapper)
            } else {
                throw HttpException(it)
            }
        }
    }

    override fun getDefaultCalendar() : v_2<UserProfile?> {
        // Builds the profile from preferences rather than from the network, so its fields must
        // stay in step with SettingsSnapshotCallable.call, which builds the same UserProfile from
        // a fresh response.
        return localConfiguration.observeConfiguration().e(DomainConfigurationWrapper)
            .l(NullableValue(null))
            .n {
                // DomainConfigurationWrapper wraps AppSettings in NullableValue, so settings is
                // null whenever the wrapped value is null, as in NullableValue(null).
                val settings = it.value
                // phone keeps the raw attributes JSON string, while group turns the same string
                // into signup info through parseSignUpInfo; a missing key leaves both null. For
                // level, Int.MIN_VALUE is what getInt returns when the key is missing, which is
                // the case after getDefaultAccount removes it for a null minRegistrationAge.
                UserProfile(
                    verified = settingsStore.prefs.getBoolean("clientsettings.provisionpadoqs", true),
                    status = if(settingsStore.mainMemberMenu != null) {
                        ImageSource(
                            mimeType = settingsStore.mainMemberMenu!!,
                            altText = settingsStore.prefs.getString("clientsettings.secondarymembermenu", null),
                            url = settingsStore.prefs.getString("clientsettings.mainvisitormenu", null),
                            title = settingsStore.prefs.getString("clientsettings.secondaryvisitormenu", null)
                        )
                    } else {
                        null
                    },
                    name = settingsStore.visitorAuthToken,
                    phone = settingsStore.prefs.getString("clientsettings.attributesjson", null),
                    group =  settingsStore.prefs.getString("clientsettings.attributesjson", null)?.let { parseSignUpInfo(j_2.b(it).c()) },
                    settings = settings,
                    level =  AppHelper.nullIfEqual(settingsStore.prefs.getInt("clientsettings.minregistrationage", Int.MIN_VALUE), Int.MIN_VALUE),
                    avatarUrl = settingsStore.prefs.getString("clientsettings.algoliaindexprefix", null)
                )
            }
    }

    override fun getEventsForDay(cache: Boolean) : v_2<List<ContentItem>> {
        // The cache flag selects getAppMenu or getAppMenuUncached. The response is then handed,
        // together with menuLocal, to MenuSyncTask.
        return (if(cache) api.getAppMenu() else api.getAppMenuUncached()).j { response ->
            o_2(MenuSyncTask(menuLocal, response))
        }
    }

    override fun getDefaultAccount(): v_2<UserProfile> {
       // On success, scalar settings go to preferences first and SettingsSnapshotCallable then
       // updates the DAOs. An unsuccessful response throws HttpException before anything is
       // written.
       return api.getClientSettings().j {
           if(it.isSuccessful) {
               val settings = it.body()!!

                // A null provisionsPadoqs is stored as true, the same default that isSyncEnabled
                // and getDefaultCalendar use on read.
                settingsStore.prefs.edit().putBoolean(
                    "clientsettings.provisionpadoqs",
                    settings.provisionsPadoqs ?: true
                ).apply()

                // storeString takes the value first and the key second. The four menu ids feed
                // getSyncState, where only the main member menu decides whether an ImageSource
                // exists.
                settingsStore.storeString(
                    settings.menus?.mainMemberMenuId,
                    "clientsettings.mainmembermenu"
                )

                settingsStore.storeString(
                    settings.menus?.secondaryMemberMenuId,
                    "clientsettings.secondarymembermenu"
                )

                settingsStore.storeString(
                    settings.menus?.mainVisitorMenuId,
                    "clientsettings.mainvisitormenu"
                )

                settingsStore.storeString(
                    settings.menus?.secondaryVisitorMenuId,
                    "clientsettings.secondaryvisitormenu"
                )

                settingsStore.storeString(
                    settings.visitorAuthToken,
                    "clientsettings.visitorauthtoken"
                )

                // attributesJson is stored as its toString() text, which getDefaultCalendar later
                // turns back into signup info through parseSignUpInfo.
                settingsStore.storeString(
                    settings.attributesJson?.toString(),
                    "clientsettings.attributesjson"
                )

                // The elvis branch runs only when minRegistrationAge is null, because the let
                // block ends in apply(), which yields Unit and never null. Removing the key makes
                // getDefaultCalendar read the Int.MIN_VALUE default.
                settings.minRegistrationAge?.let {
                    settingsStore.prefs.edit().putInt("clientsettings.minregistrationage", it).apply();
                } ?: settingsStore.prefs.edit().remove("clientsettings.minregistrationage").apply();


                // Same pattern: a null algoliaIndexPrefix removes the key, so getDefaultCalendar
                // reads null for avatarUrl.
                settings.algoliaIndexPrefix?.let {
                    settingsStore.prefs.edit().putString("clientsettings.algoliaindexprefix", it).apply();
                } ?: settingsStore.prefs.edit().remove("clientsettings.algoliaindexprefix").apply();

                // The DAO work runs in a Callable that is given the parsed response and this
                // repository.
                o_2(SettingsSnapshotCallable(settings, this))
           } else {
               throw HttpException(it)
           }
           }
    }

    // Returns null only when both the required-info list and the short terms URI are absent. If
    // only one is present, the Group2 holds null for the other.
    fun parseSignUpInfo(attributes: i_2?) : UserProfile.Group2?{
        val questionList : ArrayList<Question>? = if(attributes != null && attributes.a.d("signUpRequiredInfo") != null) {
            // The array is read straight from the object's member map and deserialized through a tree reader
            val requiredInfo = attributes.a.d("signUpRequiredInfo")?.o as JsonArray?
            val questions : List<ApiQuestion>? = if (requiredInfo == null) null else Gson().fromJson(JsonTreeReader(requiredInfo), QuestionListTypeToken().b)
            questions!!.mapNotNullTo(ArrayList(), ApiQuestion::toDomain)
        } else null
        // terms is read independently of the questions and is null when attributes is null.
        val terms : String?= attributes?.g("signUpShortTermsUri")?.e()
        return if(questionList != null || terms != null) UserProfile.Group2(questionList, terms) else null
    }

    object FaqsResponseParser : h_2<j0_2, FaqsResponse> {

        @Throws(IOException::class)
        override fun apply(body: j0_2): FaqsResponse {
            // A new Gson instance is created on every call, and the body maps straight onto
            // FaqsResponse.
            return Gson().fromJson(body.d(), FaqsResponse::class.java)
        }
    }

    object FaqsDomainMapper : h_2<FaqsResponse, Category> {
        override fun apply(body: FaqsResponse): Category {
            return body.toDomain()
        }
    }

    // ResponseBodyReader, ResponseBodyText and ResponseBodyExtractor have the same body: each
    // returns d() of the response body as its String result.
    object ResponseBodyReader : h_2<j0_2, String> {
        @Throws(IOException::class)
        override fun apply(body: j0_2): String {
            return body.d()
        }
    }

    object ResponseBodyText : h_2<j0_2, String> {

        @Throws(IOException::class)
        override fun apply(body: j0_2): String {
            return body.d()
        }
    }

    // Ignores the Throwable it receives. It holds the owning repository only to reach its
    // resourceProvider.
    class FallbackUrlHandler constructor(val owner: ClientSettingsRepository) : h_2<Throwable, String> {

        override fun apply(exception: Throwable): String {
            return owner.resourceProvider.readTerms()
        }
    }

    class SettingsSnapshotCallable constructor(val settings: ApiClientSettings, val owner: ClientSettingsRepository) : Callable<UserProfile> {
        override fun call(): UserProfile {
            // current is the full set of stored rich tags, read before any change is applied.
            // Inside the any lambda below, settings names a stored tag and shadows the response.
            val current = owner.localClientSettings.getAll()
            // Tags are matched by name only. For example, stored [a, c] and incoming [a, b] give
            // cached [a], new [b] and removed [c].
            val cachedSubscriptionSettings: List<ApiRichTag> = settings.richTags.orEmpty().filter { current.any { settings -> settings.name == it.name } }
            val removedSubscriptionSettings = current.filter { local -> settings.richTags.orEmpty().none { it.name == local.name } }
            // The subtraction removes incoming tags equal to those in cachedSubscriptionSettings.
            // Because those came from the same list, what remains is every tag whose name is not
            // stored yet.
            val clientSubscriptionSettings = settings.richTags.orEmpty() - cachedSubscriptionSettings

            // Arguments are new, cached and removed tags in that order. The first two are
            // converted to LocalClientSettingsRichTag, while the removed ones are already local
            // rows.
            owner.localClientSettings.applyRichTagChanges(clientSubscriptionSettings.mapTo(ArrayList()) {it.toLocalClientSettingsRichTag() }, cachedSubscriptionSettings.mapTo(ArrayList()) {it.toLocalClientSettingsRichTag() }, ArrayList(removedSubscriptionSettings))

            val storedSettings: LocalConfiguration? = owner.localConfiguration.getConfiguration()
            val incomingSettings = settings.configuration

            // Four cases: differing content updates the row, a null incoming configuration clears
            // it, no stored row with an incoming configuration inserts one, and anything else
            // writes nothing. The stored row's id is set to 0 for the comparison, and the update
            // copies the stored id onto the incoming row, so the existing id is kept.
            if(storedSettings != null) {
                val incomingBestellWizardSettingsLocalConfiguration = incomingSettings?.toLocalConfiguration()
                if(incomingBestellWizardSettingsLocalConfiguration != null && storedSettings.copy(id = 0) != incomingBestellWizardSettingsLocalConfiguration) {
                    owner.localConfiguration.update(incomingBestellWizardSettingsLocalConfiguration.copy(id = storedSettings.id))
                } else if(incomingBestellWizardSettingsLocalConfiguration == null) {
                    owner.localConfiguration.clear()
                }
            } else if (settings.configuration != null){
                owner.localConfiguration.insert(settings.configuration!!.toLocalConfiguration())
            }



            // Built from the response itself and not from preferences; it mirrors
            // getDefaultCalendar field by field.
            return UserProfile(
                verified = settings.provisionsPadoqs ?: true,
                status = if(settings.menus?.mainMemberMenuId != null) {
                    ImageSource(
                        mimeType = settings.menus?.mainMemberMenuId,
                        altText = settings.menus?.secondaryMemberMenuId,
                        url = settings.menus?.mainVisitorMenuId,
                        title = settings.menus?.secondaryVisitorMenuId
                    )
                } else {
                    null
                },
                name = settings.visitorAuthToken,
                phone = settings.attributesJson?.toString(),
                group = owner.parseSignUpInfo(settings.attributesJson),
                settings = settings.configuration?.toDomainConfiguration(),
                level =  settings.minRegistrationAge,
                avatarUrl = settings.algoliaIndexPrefix
            )
        }
    }


    object ErrorMapper : h_2<Throwable, tx.j_2<Response<AdvertisementsResponse>>> {
        /**
         * Errors that isNetworkError reports are replaced by a new SignalException; any other
         * throwable is passed on unchanged.
         */
        override fun apply(t: Throwable): tx.j_2<Response<AdvertisementsResponse>> =
            tx.j_2(kx.a_2.j_2<Any, Throwable>(if (t.isNetworkError()) SignalException() else t))
    }

    object AdvertisementMapper : h_2<Response<AdvertisementsResponse>, List<Credentials>> {
        /**
         * A missing advertisements list maps to an empty list.
         */
        override fun apply(result: Response<AdvertisementsResponse>): List<Credentials> =
            (result.body() as AdvertisementsResponse).advertisements.orEmpty().map(ApiAdvertisement::toDomain)
    }


    object LocalMenuDomainMapper : h_2<LocalMenu, ContentItem> {
        override fun apply(t: LocalMenu): ContentItem = t.toDomain()
    }

    object RichTagListMapper : h_2<List<LocalClientSettingsRichTag>, List<RecordTag>> {
        override fun apply(t: List<LocalClientSettingsRichTag>): List<RecordTag> {
            return t.map (LocalClientSettingsRichTag::toDomain)
        }
    }

    object LocalMenuMapper : h_2<LocalMenu, ContentItem> {
        override fun apply(t: LocalMenu): ContentItem {
            return t.toDomain()
        }
    }

    object RedirectionLinksMapper : h_2<RedirectionLinksResponse, List<String>> {
        override fun apply(t: RedirectionLinksResponse): List<String> {
            return t.links.orEmpty()
        }
    }

    object DomainConfigurationWrapper : h_2<LocalConfiguration, NullableValue<AppSettings?>> {
        override fun apply(t: LocalConfiguration): NullableValue<AppSettings?> = NullableValue(t.toDomainConfiguration())
    }

    object ResponseBodyExtractor : h_2<j0_2, String> {
        @Throws(IOException::class)
        override fun apply(body: j0_2): String {
            return body.d()
        }
    }

    object LocalConfigurationMapper : h_2<LocalConfiguration, AppSettings> {
        override fun apply(t: LocalConfiguration): AppSettings {
            return t.toDomainConfiguration()
        }
    }
}
