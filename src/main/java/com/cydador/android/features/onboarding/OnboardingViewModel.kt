/*
 * Drives an onboarding sign-in and sign-up screen. It holds the user's contact input (phone number
 * with region, email and verification code), checks it with libphonenumber and injected
 * validators, and publishes the current step and input validity through LiveData. The constructor
 * wires the reactive pipelines. Settings from authStateProvider feed the UI state, submissions on
 * countryCodeSubject are loaded and their successful results become a replayed user stream, and
 * phone-input submissions request a code before reaching phoneSubject. The step, validation, form
 * and links wrappers, along with the forwarding methods, expose the same state under other names.
 * onCleared releases every subscription and forever-observer, and a companion helper inspects HTTP
 * error bodies.
 */
package com.cydador.android.features.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import avatar.AvatarRepository
import fy.a_2 as BehaviorChannel
import fy.b_2 as EventChannel
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.cydador.android.core.AuthAction
import connection.ConnectionHolder
import disposables.DisposableBag
import events.EventChannel as LiveEvent
import flow.MappedFlow
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import keys.PhoneNumberHelper
import keys.StringIntKey
import app.links.LinkHost
import app.listener.Listener
import data.load.PageLoader
import app.mapper.Mappers
import app.network.ErrorHandler
import onboarding.AlwaysAcceptPredicate
import onboarding.LoginErrorLogger
import onboarding.LoginMapper
import onboarding.ResetLoadingOnResponse
import onboarding.Destination
import onboarding.OnboardingLoader
import onboarding.OnboardingStep
import onboarding.SessionLoader
import onboarding.SettingsFilter
import onboarding.SettingsMapper
import onboarding.SignInRepository
import onboarding.StateChangeHandler
import onboarding.StateChangeObserver
import onboarding.SubmitObserver
import onboarding.ToggleState
import onboarding.VerificationInfo
import onboarding.ViewStateObserver
import org.json.JSONException
import org.json.JSONObject
import network.result.ResultOperators.ResponseExtractor as Caption
import network.result.Result as Outcome
import network.result.SuccessfulPredicate
import app.post.PostQuery as Profile
import user.UserProfile
import api.AccountApi
import api.CalendarRemoteSource
import app.resource.Resource
import results.ResultChannel
import retrofit2.Response
import rx.FilterSource
import rx.MapSource
import rx.PublishSource
import app.ui2.ScanHelper
import scheduling.WorkerPools
import shared.SharedChannel
import strings.StringUtils
import rxjava.ext.subscribeObservableBy as subscribeTo
import app.event.Tile
import tuples.Signal
import persona.PersonaRepository
import app.validation.PasswordValidationResult
import app.validation.PasswordValidator

class OnboardingViewModel(
    val accountRepository: LinkHost,
    val onboardingRepository: SignInRepository,
    val resourceProvider: CalendarRemoteSource,
    val analytics: AccountApi,
    val logger: ScanHelper,
    val preferences: ErrorHandler,
    val networkMonitor: Listener,
    val phoneNumberHelper: PhoneNumberHelper,
    val phoneValidator: PasswordValidator,
    val regionProvider: PageLoader,
    val sessionManager: PersonaRepository,
    val authStateProvider: AvatarRepository,
    val sessionTracker: Tile
) : ViewModel() {

    /**
     * Settings-derived screen state. isValidInput reads retryCount, and Links reads message and
     * hint.
     */
    data class UiState(
        val isPhoneSelected: Boolean,
        val isLoading: Boolean,
        val isError: Boolean,
        val message: String?,
        val hint: String?,
        val retryCount: Int
    ) {
        /**
         * toString always returns the same constant, so no field values ever appear in string
         * output.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Mutable holder for the user's input. Form writes straight into these fields, so changes are
     * visible at once to every validity check.
     */
    data class PhoneInputState(
        var email: String = "",
        var phoneNumber: String = "",
        var country: StringIntKey = StringIntKey("", 0),
        var verificationCode: String = ""
    ) {
        /**
         * As with UiState, string output never includes the number, email or code.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    enum class ContactMethod { PHONE, EMAIL }

    /**
     * Until assigned, isValidInput reports the code as invalid.
     */
    lateinit var state: UiState

    /**
     * isAccessDenied fills these two together: responseBodyOf is the response last read, and
     * responseBody is its error body text, or null.
     */
    var responseBody: String? = null
    var responseBodyOf: Response<*>? = null

    val stepLiveData = MutableLiveData<Destination>()
    val eventLiveData = MutableLiveData<ToggleState>()
    /**
     * Starts as PHONE, so isPhoneMode is true until the contact type is switched to EMAIL.
     */
    var contactTypeLiveData = MutableLiveData(ContactMethod.PHONE)
    var phoneSubject = LiveEvent<VerificationInfo>()
    val countryCodeSubject = EventChannel<Pair<VerificationInfo, String>>()
    val phoneInputSubject = EventChannel<VerificationInfo>()
    /**
     * Every field starts empty, and onCountrySelected checks the number for blankness before
     * emitting anything.
     */
    var phoneInput = PhoneInputState(
        phoneNumber = "",
        email = "",
        country = StringIntKey("", 0),
        verificationCode = ""
    )
    val codeSubject = EventChannel<Signal>()
    val loadingSubject = BehaviorChannel.u(false)

    /** loadingSubject in the LiveData form that the sign-in consumers clear it through (postValue). */
    val loading: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>() {
        override fun postValue(value: Boolean?) = loadingSubject.d(value == true)
    }

    /**
     * Registered with observeForever in init and removed in onCleared, so it receives every
     * contact-type change for the ViewModel's whole lifetime.
     */
    val contactTypeObserver: Observer<ContactMethod?> = StateChangeObserver(this)

    val stepObserver: Observer<Any> = ViewStateObserver<Destination>(this)

    val disposables = DisposableBag(0)
    /**
     * Declared without an initializer, so init must assign it before any member reads it.
     */
    var dataStream: SharedChannel<Outcome<Profile>>
    var userSubject: ResultChannel<Resource<UserProfile>>

    init {
        // Settings are read on the background pool and filtered before SettingsMapper sees them.
        // StateChangeHandler then receives each mapped value, and the subscription lives in
        // disposables.
        val settingsFlow = authStateProvider.settings()
            .subscribeOn(WorkerPools.BACKGROUND)
            .filter(SettingsFilter.INSTANCE)
        disposables.add(
            MappedFlow(settingsFlow, SettingsMapper(this)).subscribeTo(onNext = StateChangeHandler(this))
        )
        // Each country-code submission passes AlwaysAcceptPredicate and SubmitObserver, then
        // OnboardingLoader expands it into the outcomes that dataStream publishes.
        val submissions = FilterSource(countryCodeSubject, AlwaysAcceptPredicate(this))
            .onEach(SubmitObserver<Any>(this))
            .flatMap(OnboardingLoader(this), false, Int.MAX_VALUE)
        // Shared between the published stream and its connector
        val reference = AtomicReference<Any>()
        dataStream = PublishSource(PublishSource.Connector(reference), submissions, reference)
        // Only successful outcomes are kept and mapped by Caption. take(5) lets at most the first
        // five reach SessionLoader, and replay keeps the loaded resources for later subscribers.
        userSubject = MapSource(FilterSource(dataStream, SuccessfulPredicate), Caption)
            .take(5)
            .flatMap(SessionLoader(this))
            .replay()
        // userSubject is connected before dataStream, so its chain is already subscribed when
        // dataStream starts emitting. Both connections go into disposables.
        val userConnection = userSubject.connect()
        val connection = ConnectionHolder()
        dataStream.connect(connection)
        disposables.addAll(userConnection, connection.disposable)
        // A sign-up contact: a code is sent to it (LoginMapper), and once sent the verification
        // screen opens for it (phoneSubject).
        disposables.add(
            phoneInputSubject
                .concatMap { info ->
                    LoginMapper(this).apply(info)
                        .doOnNext(ResetLoadingOnResponse(this))
                        .filter { it.isSuccessful }
                        .map { info }
                        .doOnError(LoginErrorLogger(this))
                        .onErrorResumeNext(io.reactivex.Observable.empty())
                }
                .subscribe { phoneSubject.postValue(it) }
        )
        // Forever-observers are not tied to a lifecycle, so onCleared must remove both of them.
        contactTypeLiveData.observeForever(contactTypeObserver)
        stepLiveData.observeForever(stepObserver)
    }

    /**
     * The region label from phoneInput.country guides parsing. If the parsed national number is 0
     * and raw input is kept and non-empty, that raw text is returned. Otherwise the result is
     * E.164, for example a national number parsed with its region becomes "+" followed by country
     * code and digits. Parse errors are not caught here.
     */
    fun formatPhoneNumber(): String {
        return phoneNumberHelper.let {
            val countryCode = phoneInput.country.label
            val rawNumber = phoneInput.phoneNumber
            val util = PhoneNumberUtil.getInstance()
            val phoneNumber = util.parse(rawNumber, countryCode)
            if (phoneNumber.nationalNumber == 0L && phoneNumber.hasRawInput()) {
                val rawInput = phoneNumber.rawInput
                if (rawInput.isNotEmpty()) return rawInput
            }
            util.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
        }
    }

    fun isPhoneMode(): Boolean = contactTypeLiveData.value == ContactMethod.PHONE

    /**
     * False whenever state is unassigned. Otherwise the code is checked non-strictly against
     * state.retryCount and must come back VALID.
     */
    fun isValidInput(): Boolean =
        this::state.isInitialized &&
            phoneValidator.validate(state.retryCount, phoneInput.verificationCode, strict = false) == PasswordValidationResult.VALID

    /**
     * Parse failures give false. A number must be valid for its region and typed MOBILE or
     * FIXED_LINE_OR_MOBILE, so a valid fixed-line number still gives false.
     */
    fun isMobileNumber(): Boolean {
        val countryCode = phoneInput.country.label
        val rawNumber = phoneInput.phoneNumber
        val util = PhoneNumberUtil.getInstance()
        return try {
            val parsed = util.parse(rawNumber, countryCode)
            val numberType = util.getNumberType(parsed)
            util.isValidNumber(parsed) &&
                    (numberType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE ||
                            numberType == PhoneNumberUtil.PhoneNumberType.MOBILE)
        } catch (e: NumberParseException) {
            false
        }
    }

    /**
     * Checks whichever contact the current mode uses: the mobile number in PHONE mode, the email
     * otherwise.
     */
    fun isCurrentInputValid(): Boolean =
        if (isPhoneMode()) isMobileNumber() else Mappers.isValidEmail(phoneInput.email)

    /**
     * The region is stored even when the number is blank. Revalidation and events happen only once
     * a number has been entered.
     */
    fun onCountrySelected(code: StringIntKey) {
        phoneInput.country = code
        if (!StringUtils.isBlank(phoneInput.phoneNumber)) {
            publishStepValidity()
            eventLiveData.value = ToggleState.Selected(isMobileNumber())
        }
    }

    /**
     * The event type carries the mode: Selected for phone and Expanded for email, each holding the
     * same boolean that is returned.
     */
    fun validateInput(): Boolean =
        if (isPhoneMode()) {
            val valid = isMobileNumber()
            eventLiveData.value = ToggleState.Selected(valid)
            valid
        } else {
            val valid = Mappers.isValidEmail(phoneInput.email)
            eventLiveData.value = ToggleState.Expanded(valid)
            valid
        }

    /**
     * Nothing is emitted before a step is set. On TermsDestination the contact and the code must
     * both be valid: a valid mobile number with an invalid code emits Loading(false). The other
     * steps need only a valid contact.
     */
    fun publishStepValidity() {
        val destination = stepLiveData.value
        if (destination != null) {
            val valid = when (destination) {
                Destination.VerificationDestination -> isCurrentInputValid()
                Destination.TermsDestination -> isCurrentInputValid() && isValidInput()
                Destination.StartDestination -> isCurrentInputValid()
            }
            eventLiveData.value = ToggleState.Loading(valid)
        }
    }

    /**
     * LOG_IN maps to the verification step, SIGN_UP to terms, and every other action falls back to
     * verification.
     */
    fun updateStepFromSource(source: AuthAction) {
        stepLiveData.value = when (source) {
            AuthAction.LOG_IN -> Destination.VerificationDestination
            AuthAction.SIGN_UP -> Destination.TermsDestination
            else -> Destination.VerificationDestination
        }
    }

    /**
     * The onboarding screen's names for the same state: its steps (OnboardingStep), its three
     * fields (primary: phone number, secondary: code, tertiary: email) and its validity events.
     */
    val step: MutableLiveData<OnboardingStep> = object : MutableLiveData<OnboardingStep>() {
        // Reads and writes go through stepLiveData, translating with OnboardingStep.of and
        // destination. Setting null clears the step.
        override fun getValue(): OnboardingStep? = OnboardingStep.of(stepLiveData.value)
        override fun setValue(value: OnboardingStep?) {
            stepLiveData.value = value?.destination
        }
    }
    /**
     * The same LiveData instance as eventLiveData, so observers of either see identical events.
     */
    val validation: MutableLiveData<ToggleState> get() = eventLiveData
    val form = Form()

    /**
     * Inner class: each property reads and writes phoneInput live, including after phoneInput is
     * replaced.
     */
    inner class Form {
        var primary: String
            get() = phoneInput.phoneNumber
            set(value) { phoneInput.phoneNumber = value }
        var secondary: String
            get() = phoneInput.verificationCode
            set(value) { phoneInput.verificationCode = value }
        var tertiary: String
            get() = phoneInput.email
            set(value) { phoneInput.email = value }
    }

    /** The settings' two links (UiState.message and hint): sign-up, then forgotten password. */
    val links = Links()

    inner class Links {
        // Both links stay null until state is assigned, which avoids reading an uninitialized
        // lateinit.
        val primaryUrl: String? get() = if (this@OnboardingViewModel::state.isInitialized) state.message else null
        val secondaryUrl: String? get() = if (this@OnboardingViewModel::state.isInitialized) state.hint else null
    }

    /** The signed-in user once loaded (EventConsumer publishes it, then completes). */
    val user: BehaviorSubject<UserProfile> = BehaviorSubject.create()

    /**
     * These forwarders behave exactly like their counterparts, events included.
     */
    fun checkInput(): Boolean = validateInput()

    fun updateState() = publishStepValidity()

    fun selectRegion(code: StringIntKey) = onCountrySelected(code)

    fun navigateTo(source: AuthAction) = updateStepFromSource(source)

    fun isSecondaryValid(): Boolean = isValidInput()

    /**
     * Checks the email in either mode, unlike isCurrentInputValid, which follows the contact type.
     */
    fun isTertiaryValid(): Boolean = Mappers.isValidEmail(phoneInput.email)

    /**
     * Disposing the bag ends the settings, stream and phone-input subscriptions. The
     * forever-observers are then detached so the LiveData no longer reference this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        contactTypeLiveData.removeObserver(contactTypeObserver)
        stepLiveData.removeObserver(stepObserver)
    }

    /**
     * Holds every dependency so the framework can construct the ViewModel with arguments.
     */
    class ViewModelFactory(
        val accountRepository: LinkHost,
        val onboardingRepository: SignInRepository,
        val resourceProvider: CalendarRemoteSource,
        val analytics: AccountApi,
        val logger: ScanHelper,
        val preferences: ErrorHandler,
        val networkMonitor: Listener,
        val phoneNumberHelper: PhoneNumberHelper,
        val phoneValidator: PasswordValidator,
        val regionProvider: PageLoader,
        val sessionManager: PersonaRepository,
        val authStateProvider: AvatarRepository,
        val sessionTracker: Tile,
    ) : ViewModelProvider.Factory {
        /**
         * Whatever modelClass is requested, create builds an OnboardingViewModel and casts it
         * unchecked to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OnboardingViewModel(
                accountRepository = accountRepository,
                onboardingRepository = onboardingRepository,
                resourceProvider = resourceProvider,
                analytics = analytics,
                logger = logger,
                preferences = preferences,
                networkMonitor = networkMonitor,
                phoneNumberHelper = phoneNumberHelper,
                phoneValidator = phoneValidator,
                regionProvider = regionProvider,
                sessionManager = sessionManager,
                authStateProvider = authStateProvider,
                sessionTracker = sessionTracker
            ) as T
        }
    }

    companion object {
        // Caches the error body of the response read, then checks it for an access_denied error with the given description
        @JvmStatic
        @Throws(IOException::class)
        fun isAccessDenied(viewModel: OnboardingViewModel, errorBody: Response<*>?, errorCode: Int, errorDescription: String?): Boolean {
            // The error body can be read only once, so it is cached for its response, and later
            // calls with that response check the cached body; another response's body is read anew.
            if (viewModel.responseBodyOf !== errorBody) {
                viewModel.responseBodyOf = errorBody
                viewModel.responseBody = errorBody?.errorBody()?.string()
            }
            // The body is checked only when a response exists and its status equals errorCode. It
            // must be JSON whose "error" is "access_denied" and whose "error_description" equals
            // errorDescription. A missing key or malformed text throws JSONException, which is
            // swallowed, so the result is false.
            if (errorBody != null && errorBody.code() == errorCode) {
                val responseBody = Mappers.orEmpty(viewModel.responseBody)
                try {
                    val errorJson = JSONObject(responseBody)
                    if (errorJson.get("error") == "access_denied" && errorJson.get("error_description") == errorDescription) return true
                } catch (ignored: JSONException) { }
            }
            return false
        }
    }

}
