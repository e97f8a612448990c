/*
 * Holds the account screen's state in observable holders and fills them from the user repository.
 * Construction subscribes to the avatar repository's configuration, mapped by AccountLoadedMapper
 * and handled by AccountLoadedHandler on the main thread, then calls loadUser. loadUser fetches
 * the user, reports progress through userLoadData and hands the profile to applyUser, which
 * spreads its fields over the holders and reads country of residence and postcode out of JSON
 * metadata. The nested sealed classes are the state values passed between this view model and the
 * small action, handler and observer classes in this package.
 */
package app.account2

import androidx.lifecycle.LiveData
import androidx.lifecycle.s_2
import api.CalendarRemoteSource
import app.category.LocationModel
import app.cards.draft.JsonStringExtractor
import app.data.RxViewModel
import app.links.LinkHost
import app.listener.Listener
import app.network.ErrorHandler
import app.settings.AppSettings
import app.sync2.SelectionChecker
import app.ui3.ToggleListener
import app.validation.MetadataParser
import avatar.AvatarRepository
import country.CountryRepository
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import persona.PersonaRepository
import posts.PostActionsConverter
import user.Gender
import user.UserProfile
import userops.ProfileDependencies

abstract class AccountViewModel2(
    linkHost: LinkHost,
    val userRepository: CalendarRemoteSource,
    val syncManager: ToggleListener,
    val settingsStore: ProfileDependencies,
    val sessionManager: PostActionsConverter,
    val errorReporter: ErrorHandler,
    val scheduler: PersonaRepository,
    val listener: Listener,
    val usernameRepository: SelectionChecker,
    val countryRepository: CountryRepository,
    val metadataParser: MetadataParser,
    val accountRepository: SelectionChecker,
    avatarRepository: AvatarRepository
) :
    RxViewModel(linkHost) {

    /**
     * Each xData holder is paired with a LiveData view of the same object, which observers can
     * read but not set; userData and logoutData have no such view, so other classes reach the
     * holder itself, as the logout classes do with logoutData.
     */
    val userData = s_2<UserProfile>()
    val emailData = s_2<String>()
    val email: LiveData<String> = emailData
    val usernameData = s_2<String?>()
    val username: LiveData<String?> = usernameData
    val phoneData = s_2<String?>()
    val phone: LiveData<String?> = phoneData
    val addressData = s_2<Date>()
    val address: LiveData<Date> = addressData
    val nameData = s_2<Gender>()
    val name: LiveData<Gender> = nameData
    val locationData = s_2<LocationModel>()
    val location: LiveData<LocationModel> = locationData
    val countryData = s_2<String>()
    val country: LiveData<String> = countryData
    val postcodeData = s_2<String>()
    val postcode: LiveData<String> = postcodeData
    val showDialogData = s_2<ShowDialogEvent?>()
    val showDialog: LiveData<ShowDialogEvent?> = showDialogData
    val usernameUpdateData = s_2<UsernameUpdateState>()
    val usernameUpdate: LiveData<UsernameUpdateState> = usernameUpdateData
    val profileEditData = s_2<ProfileEditState>()
    val profileEdit: LiveData<ProfileEditState> = profileEditData
    val emailChangeData = s_2<EmailChangeState>()
    val emailChange: LiveData<EmailChangeState> = emailChangeData
    val phoneChangeData = s_2<PhoneChangeState>()
    val phoneChange: LiveData<PhoneChangeState> = phoneChangeData
    val logoutData = s_2<LogoutState>()
    val userLoadData = s_2<UserLoadState>()
    val userLoad: LiveData<UserLoadState> = userLoadData
    val emailVerificationData = s_2<EmailVerificationState>()
    val emailVerification: LiveData<EmailVerificationState> = emailVerificationData
    val deleteData = s_2<AccountDeleteState>()
    val delete: LiveData<AccountDeleteState> = deleteData

    init {
        // Only the onNext handler is supplied; the error handler keeps its default
        disposables.b(
            dy.e_2.k(
                cx.v_2.of(avatarRepository.getConfiguration())
                    .r(AccountLoadedMapper)
                    .w(ey.a_2.c)
                    // The handler sets LiveData values, which only the main thread may do.
                    .o(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                null,
                AccountLoadedHandler(this),
                1
            )
        )
        loadUser()
    }

    fun loadUser() {
        // While the session reports offline, nothing is requested and none of the holders change.
        if (!sessionManager.isOffline()) {
            disposables.b(
                dy.e_2.f(
                    userRepository.getCache()
                        .i(userRepository.getCurrentState())
                        .w(ey.a_2.c)
                        .g { userLoadData.j(UserLoadState.Loading) },
                    { e: Throwable ->
                        x00.a_2.a.e(e, "Failed to retrieve user")
                        errorReporter.handle(e)
                        userLoadData.j(UserLoadState.Failed)
                    },
                    { user: UserProfile ->
                        userLoadData.j(UserLoadState.Loaded)
                        // Order matters here: Loaded reaches userLoadData first, then applyUser
                        // fills the per-field holders, and userData receives the whole profile
                        // last.
                        x00.a_2.a.a("Received user: $user")
                        applyUser(user)
                        userData.j(user)
                    }
                )
            )
        }
    }

    /**
     * Sends usernameData.d() and the requested name to usernameRepository.preferences.updateEntry,
     * reporting Loading, Error or Success through usernameUpdateData; a null name is passed on as
     * is.
     */
    fun updateUsername(username: String?, onSuccess: () -> Unit) {
        disposables.b(
            dy.e_2.d(
                usernameRepository.preferences
                    .updateEntry(usernameData.d(), username)
                    .q(ey.a_2.c)
                    .i { usernameUpdateData.j(UsernameUpdateState.Loading) },
                { e: Throwable ->
                    x00.a_2.a.e(e, "Failed to update username")
                    errorReporter.handle(e)
                    usernameUpdateData.j(UsernameUpdateState.Error)
                    onSuccess()
                },
                { usernameUpdateData.j(UsernameUpdateState.Success) }
            )
        )
    }

    /**
     * Open so subclasses can change how a profile is spread over the holders. Location, country
     * and postcode are written on every call, null when absent, so values from a previous profile
     * are not kept.
     */
    open fun applyUser(user: UserProfile) {
        emailData.j(user.username)
        usernameData.j(user.email)
        phoneData.j(user.firstName)
        addressData.j(user.birthDate)
        nameData.j(user.gender)
        // LocationModel takes the coordinates as a two-element array, latitude first: a point at
        // 51.5, -0.12 becomes [51.5, -0.12].
        val geoPoint = user.coordinates
        val address = user.locality
        // A location is posted only when both locality and coordinates are non-null; otherwise null is
        // posted.
        locationData.j(
            if (address != null && geoPoint != null) LocationModel(
                address,
                doubleArrayOf(
                    geoPoint.latitude,
                    geoPoint.longitude
                )
            ) else null
        )
        // The country of residence is stored as JSON in the user's metadata
        countryData.j(countryRepository.countries.find {
            // The predicate runs per country, so the metadata is parsed again for each entry until
            // a code matches. The first match's name goes to countryData, or null when nothing
            // matches. Example: residence "FR" and an entry with code "FR" named "France" give
            // "France".
            val metadata = user.extraData
            val residenceExtractor = JsonStringExtractor("countryOfResidence")
            val residence = if (metadata != null) {
                try {
                    // JSONObject's constructor throws JSONException for malformed text; catching
                    // it gives a null residence for the comparison below.
                    residenceExtractor.invoke(JSONObject(metadata))
                } catch (e: JSONException) {
                    x00.a_2.a.g("Failed to get \"countryOfResidence\" from metadata: $metadata\n\tCause: ${e.message}")
                    null
                }
            } else null
            it.code == residence
        }?.name)
        val extraData = user.extraData
        val postcodeExtractor = JsonStringExtractor("postcode")
        // Held as Any? until the cast below; stays null when extraData is null or cannot be
        // parsed.
        var postcode: Any? = null
        if (extraData != null) {
            try {
                postcode = postcodeExtractor.invoke(JSONObject(extraData))
            } catch (e: JSONException) {
                x00.a_2.a.g("Failed to get \"postcode\" from metadata: $extraData\n\tCause: ${e.message}")
            }
        }
        // The cast accepts null or a String; any other non-null extractor result throws
        // ClassCastException here.
        postcodeData.j(postcode as String?)
    }

    /**
     * Set by DeleteAccountStartAction, DeleteAccountErrorHandler and DeleteAccountResetAction;
     * DeleteStateObserver maps them to the loading indicator, an error toast, or a success toast
     * plus the onboarding intent.
     */
    sealed class AccountDeleteState {
        object Loading : AccountDeleteState()
        object Failed : AccountDeleteState()
        object Deleted : AccountDeleteState()
    }

    sealed class EmailVerificationState {
        object Idle : EmailVerificationState()
        object Pending : EmailVerificationState()
        data class Verified(val email: String?) : EmailVerificationState() {
            /**
             * Returns a fixed string instead of the generated data-class text, so the email never
             * appears when the state is turned into a string.
             */
            override fun toString(): String = "██"
        }
    }

    sealed class UserLoadState {
        object Loading : UserLoadState()
        object Failed : UserLoadState()
        object Loaded : UserLoadState()
    }

    sealed class LogoutState {
        object Loading : LogoutState()
        object Failed : LogoutState()
        object Idle : LogoutState()
    }

    sealed class PhoneChangeState {
        object Failed : PhoneChangeState()
        object Loading : PhoneChangeState()
        object Idle : PhoneChangeState()
    }

    sealed class EmailChangeState {
        object Changed : EmailChangeState()
        object Changing : EmailChangeState()
        object Failed : EmailChangeState()
    }

    /**
     * UsernameUpdateObserver keeps the loading indicator on only for Loading and shows an error
     * toast for Error; Success just clears the indicator.
     */
    sealed class UsernameUpdateState {
        object Success : UsernameUpdateState()
        object Loading : UsernameUpdateState()
        object Error : UsernameUpdateState()
    }

    sealed class ProfileEditState {
        object Saving : ProfileEditState()
        object Saved : ProfileEditState()
        object Idle : ProfileEditState()
    }

    data class ShowDialogEvent(val user: AppSettings, val visible: Boolean) {
        /**
         * The same fixed-string toString as Verified keeps the AppSettings contents out of string
         * output.
         */
        override fun toString(): String = "██"
    }
}
