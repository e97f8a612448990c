/*
 * Drives a sign-up form: each input is pushed into its own PostCacheEntry, and MappedObservable
 * streams derive per-field feedback for the view from them. Construction loads a ProfileState,
 * which sets whether a profile image is required and the minimum password length, loads the
 * minimum age, and clears any stored profile image. validate then re-checks every field in a fixed
 * order from the stored values and, if all pass, starts the create-user and login chain. That
 * chain's outcome reaches the UI only through signUpState, posted by createUserObserver.
 * signUpDisposables holds the subscriptions added here, and onCleared calls d() on it.
 */
package onboarding2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.AccountSource
import app.mapper.Mappers
import app.model6.GlideHolder
import app.settings.AppSettings
import app.ui3.ToggleListener
import app.validation.PasswordValidationResult
import app.validation.PasswordValidator
import app.validation2.ValidationResult
import com.cydador.android.features.onboarding.ProfileImageProvider
import com.cydador.android.features.onboarding.signup.CreateUserHandler
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import ey.Schedulers
import fx.BoundedBuffer
import fx.Subscription
import fy.PostCacheEntry
import ix.Function
import jumps.DeferSignal
import m00.CalendarPeriod
import org.threeten.bp.LocalDate
import persona.PersonaRepository
import network.result.ResultOperators
import signup.CreateUserCallable
import signup.CreateUserResultMapper
import nx.CallableCompletable
import nx.ResultSingleWrapper
import onboarding.VerificationInfo
import ox.ErrorFallbackSource
import rx.MappedObservable
import rxjava.ext.subscribeFlowableBy
import rxjava.ext.subscribeObservableBy
import user.Gender
import app.avatar.AvatarRepository
import x00.Logger

abstract class SignUpViewModel(
  val profileImageProvider: ProfileImageProvider,
  val clientSettings: VerificationInfo,
  val createUserTasks: CreateUserHandler,
  val analytics: PersonaRepository,
  val sessionManager: ToggleListener,
  val passwordValidator: PasswordValidator,
  val profileRepository: AccountSource,
  avatarRepository: AvatarRepository
) : ViewModel() {
  /**
   * Collects the two subscriptions made in init and the create-user subscription from onSubscribe,
   * so onCleared handles them together.
   */
  val signUpDisposables = BoundedBuffer(0)

  val birthDateSubject = PostCacheEntry<LocalDate>()
  val nameSubject = PostCacheEntry<String>()
  val passwordSubject = PostCacheEntry<String>()
  val confirmPasswordSubject = PostCacheEntry<String>()
  val emailSubject = PostCacheEntry.u("")
  val confirmEmailSubject = PostCacheEntry<String>()

  /**
   * Posted only by createUserObserver: loading on subscribe, then either completed or a single
   * error flag.
   */
  val signUpState = MutableLiveData<SignUpUiState>()

  /**
   * Filled from the settings stream in init. passwordValidation and validate read its value with
   * !!, so both need a ProfileState to have arrived first.
   */
  val profileSubject = MutableLiveData<ProfileState>()
  val profile: LiveData<ProfileState> = profileSubject

  /**
   * Default used by isUnderAge until getDefaultCalendar delivers a level; for example, a level of
   * 16 replaces 13, and a null result keeps the current value.
   */
  var minAge: Int = 13

  val nameValidation: Observable<ValidationResult> =
    MappedObservable(nameSubject) { GlideHolder.validateName(it, null) }
  /**
   * Emits UnderAgeState carrying the minAge in force at the time of the check, otherwise
   * DateSelectedState wrapping the picked date.
   */
  val birthDateState: Observable<BirthDateState> =
    MappedObservable(birthDateSubject) { date ->
      if (isUnderAge(date)) BirthDateState.UnderAgeState(minAge) else BirthDateState.DateSelectedState(date)
    }

  /**
   * Uses the profile's minimum length and whatever nameSubject holds when each password arrives.
   */
  val passwordValidation: Observable<PasswordValidationResult> =
    MappedObservable(passwordSubject) { password ->
      passwordValidator.validate(profile.value!!.minPasswordLength, password, nameSubject.v())
    }

  /**
   * The lambda is fed confirm-password values only; the password side is read from passwordSubject
   * when each one arrives.
   */
  val passwordsMatch: Observable<Boolean> =
    MappedObservable(confirmPasswordSubject) { it == passwordSubject.v() }

  /**
   * Each email is passed through NotBlankCheck, which returns Mappers.isValidEmail for it.
   */
  val emailFilled: Observable<Boolean> =
    MappedObservable(emailSubject, NotBlankCheck)

  val emailsMatch: Observable<Boolean> =
    MappedObservable(confirmEmailSubject) { it == emailSubject.v() }

  /**
   * Set directly from outside. validate returns genderError while it is null, and otherwise sends
   * gender.name in the request.
   */
  var gender: Gender? = null

  /** The date picked in the birth date dialog. */
  fun dateSelected(date: LocalDate) = birthDateSubject.onNext(date)

  init {
    // ProfileStateMapper turns settings into ProfileState. ErrorFallbackSource pairs the stream
    // with ErrorStateMapper, which builds a ProfileState from AppSettings.DEFAULT for a Throwable.
    val profileSettings = avatarRepository.observeSettings()
      .w(Schedulers.c)
      .o(ProfileStateMapper)
    signUpDisposables.b(
      ErrorFallbackSource(profileSettings, ErrorStateMapper)
        .subscribeFlowableBy { profileSubject.postValue(it) }
    )

    // minAge is written from this callback and read by isUnderAge whenever a date is checked, so
    // dates checked before it arrives use the current default.
    signUpDisposables.b(
      profileRepository.getDefaultCalendar()
        .w(Schedulers.c)
        .subscribeObservableBy(LogSettingsErrorHandler) { minAge = it?.level ?: minAge }
    )

    // Clear any previously stored profile image
    profileImageProvider.profileImageFile?.delete()
    profileImageProvider.setProfileImagePath(null)
  }

  /**
   * Compares the .i of CalendarPeriod.b(date, today) against minAge; with minAge 13, a value of 12
   * is under age and 13 is not.
   */
  fun isUnderAge(date: LocalDate) = CalendarPeriod.b(
      date,
      LocalDate.now())
    .i < minAge

  // Returns the first validation error, or null once user creation has been started
  fun validate(): ValidationErrors? {
    // Throws a NullPointerException if no ProfileState has been delivered to profile yet.
    val profileState = profile.value!!
    // Checked only when the profile state is enabled; in that case a missing profile image is
    // reported through offlineError.
    if (profileState.enabled && !profileImageProvider.hasProfileImage()) {
      return ValidationErrors(offlineError = true)
    }

    val name: String? = nameSubject.v()
    // Checks run in this order and stop at the first failure, so a valid name with no birth date
    // yields only birthDateError, even if the password is also empty.
    if (name.isNullOrBlank() || GlideHolder.validateName(name, null) != ValidationResult.VALID) {
      return ValidationErrors(nameError = true)
    }

    val birthDate: LocalDate = birthDateSubject.v() ?: return ValidationErrors(birthDateError = true)
    if (isUnderAge(birthDate)) {
      // The error carries the minAge value in force, e.g. 13, instead of a flag.
      return ValidationErrors(minAgeError = minAge)
    }

    val password = passwordSubject.v()
    // Uses the same validator arguments as passwordValidation, so the live feedback and this final
    // check agree.
    if (password == null
      || passwordValidator.validate(profileState.minPasswordLength, password, nameSubject.v()) != PasswordValidationResult.VALID) {
      return ValidationErrors(passwordError = true)
    }

    // Re-compares the stored values instead of relying on the last passwordsMatch emission.
    if (confirmPasswordSubject.v() != passwordSubject.v()) {
      return ValidationErrors(passwordMismatchError = true)
    }

    val gender = gender ?: return ValidationErrors(genderError = true)

    // The email format and confirmation checks apply only when clientSettings.phone is non-null;
    // otherwise any email content is accepted.
    if (clientSettings.phone != null) {
      val email = emailSubject.v()
      if (email == null || !Mappers.isValidEmail(email)) {
        return ValidationErrors(emailError = true)
      }
    }

    if (clientSettings.phone != null && confirmEmailSubject.v() != emailSubject.v()) {
      return ValidationErrors(emailMismatchError = true)
    }

    // The email comes from verificationInfo when present and falls back to the typed one. The name
    // goes through GlideHolder.formatName, and the birth date is sent as LocalDate's ISO-8601
    // yyyy-MM-dd text.
    val verificationInfo = createUserTasks.verificationInfo
    val createUserRequest = ResultOperators.wrapResults(
      createUserTasks.api.createUser(
        createUserTasks.token,
        GlideHolder.formatName(name),
        gender.name,
        verificationInfo.email ?: emailSubject.v(),
        verificationInfo.phone,
        null,
        null,
        birthDate.toString(),
        null,
        true,
        null,
        password,
        null,
        null,
        null
      )
    ).map(CreateUserResultMapper(createUserTasks))
    // Chains CreateUserCallable, the wrapped create request and createUserTasks.login(password),
    // and reports to createUserObserver. validate returns null without waiting for that work.
    CallableCompletable(CreateUserCallable(createUserTasks))
      .d(ResultSingleWrapper(createUserRequest).d(createUserTasks.login(password)))
      .q(Schedulers.c)
      .b(createUserObserver)
    return null

  }

  /**
   * Turns the chain's outcome into SignUpUiState. Each callback builds a fresh state, so exactly
   * one flag is true in every posted value.
   */
  val createUserObserver = object : CompletableObserver {
    override fun onError(error: Throwable) {
      Logger.a.e(error, "Failed to create user")
      // Each known exception type maps to its own flag. DeferSignal counts as a network error, and
      // anything unmatched becomes unknownError.
      signUpState.postValue(when (error) {
        is DeferSignal ->
          SignUpUiState(networkError = true)
        is CreateUserHandler.UnknownCreateUserException ->
          SignUpUiState(unknownError = true)
        is CreateUserHandler.UserAlreadyExistsException ->
          SignUpUiState(userAlreadyExists = true)
        is CreateUserHandler.RequestFormatException ->
          SignUpUiState(requestFormatError = true)
        is CreateUserHandler.VerificationCodeIncorrect ->
          SignUpUiState(verificationCodeIncorrect = true)
        is CreateUserHandler.NoInternetOnLoginException ->
          SignUpUiState(noInternet = true)
        is CreateUserHandler.UnknownLoginException ->
          SignUpUiState(unknownLogin = true)
        is CreateUserHandler.SystemSettingsSyncFailure ->
          SignUpUiState(systemSettingsSyncFailure = true)
        else ->
          SignUpUiState(unknownError = true)
      })
    }

    override fun onSubscribe(d: Subscription) {
      // postValue hands the state to the main thread. If completion is posted before that runs,
      // LiveData delivers only the latest value, so observers may never see loading.
      signUpState.postValue(SignUpUiState(loading = true))
      // Adding the subscription here puts the running create-user work under the same onCleared
      // call as the init subscriptions.
      signUpDisposables.b(d)
    }

    override fun onComplete() {
      Logger.a.a("Completed creating user")
      signUpState.postValue(SignUpUiState(completed = true))
    }
  }

  /**
   * Calls d() on signUpDisposables after the base cleanup; this covers the settings, calendar and
   * create-user subscriptions.
   */
  public override fun onCleared() {
    super.onCleared()
    signUpDisposables.d()
  }

  /**
   * enabled makes validate require a profile image, and minPasswordLength feeds every password
   * check. toString returns a fixed string instead of listing the fields.
   */
  data class ProfileState(val enabled: Boolean, val minPasswordLength: Int) {
    override fun toString() = "\u2588\u2588"
  }

  /**
   * Maps toggles.allowCreationOfPersonaAvatar to enabled and storageSettings.passwordMinLength to
   * minPasswordLength.
   */
  object ProfileStateMapper : Function<AppSettings, ProfileState> {
    override fun apply(settings: AppSettings): ProfileState = ProfileState(
      settings.toggles.allowCreationOfPersonaAvatar,
      settings.storageSettings.passwordMinLength,
    )
  }

  /**
   * Ignores the error and reads the same two fields from a copy of AppSettings.DEFAULT, so the
   * result is identical for every Throwable.
   */
  object ErrorStateMapper : Function<Throwable, ProfileState> {
    override fun apply(error: Throwable): ProfileState {
      // Fall back to the default settings
      val defaultSettings = AppSettings.DEFAULT.copy()
      return ProfileState(
        defaultSettings.toggles.allowCreationOfPersonaAvatar,
        defaultSettings.storageSettings.passwordMinLength,
      )
    }
  }

  /**
   * validate fills exactly one field per instance; minAgeError holds the required age rather than
   * a boolean.
   */
  data class ValidationErrors(
    val nameError: Boolean = false,
    val passwordError: Boolean = false,
    val passwordMismatchError: Boolean = false,
    val birthDateError: Boolean = false,
    val minAgeError: Int? = null,
    val emailError: Boolean = false,
    val emailMismatchError: Boolean = false,
    val offlineError: Boolean = false,
    val genderError: Boolean = false,
    val message: String? = null,
    val unknownError: Boolean = false
  ) {
    override fun toString() = "\u2588\u2588"
  }

  data class SignUpUiState(
    val loading: Boolean = false,
    val completed: Boolean = false,
    val networkError: Boolean = false,
    val unknownError: Boolean = false,
    val userAlreadyExists: Boolean = false,
    val verificationCodeIncorrect: Boolean = false,
    val requestFormatError: Boolean = false,
    val noInternet: Boolean = false,
    val unknownLogin: Boolean = false,
    val systemSettingsSyncFailure: Boolean = false,
  ) {
    override fun toString() = "\u2588\u2588"
  }

  /**
   * birthDateState builds DateSelectedState only from a picked date. UnderAgeState carries minAge,
   * not the user's own age.
   */
  sealed class BirthDateState {
    data class DateSelectedState(val date: LocalDate?) : BirthDateState() {
      override fun toString() = "\u2588\u2588"
    }
    data class UnderAgeState(val age: Int) : BirthDateState() {
      override fun toString() = "\u2588\u2588"
    }
  }

  /**
   * Returns Mappers.isValidEmail for the given string, so a non-blank but malformed email yields
   * false.
   */
  object NotBlankCheck : Function<String, Boolean> {
    override fun apply(email: String) = Mappers.isValidEmail(email)
  }

  /**
   * Only logs. The calendar subscription in init leaves minAge unchanged on failure.
   */
  object LogSettingsErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      Logger.a.e(error, "Failed to get client settings")
    }
  }
}
