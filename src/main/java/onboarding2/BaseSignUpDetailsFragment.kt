/*
 * Hosts the abstract sign-up details screen: it builds the view binding by hand, wires the form
 * inputs to a subclass-supplied SignUpViewModel, and shows pickers, help and error dialogs. Text
 * typed into the fields is pushed into the view model's subjects, and the view model's validation
 * streams and LiveData come back through observer classes that take this fragment. Subclasses
 * supply the form view model and several views; the shared OnboardingViewModel is scoped to the
 * activity. The view binding exists only between onCreateView and onDestroyView, and each
 * binding!! access relies on that window.
 */
package onboarding2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.feedback.BaseFragment
import app.feedback.Debouncer
import ui.clicks.setDebouncedClickListener
import com.cydador.android.core.AuthAction
import com.cydador.android.core.ui.views.avatar.EditAvatarView
import com.cydador.android.core.ui.views.custominput.CustomInputView
import com.cydador.android.features.onboarding.ProfileImageProvider
import com.vitastudent.my.R
import databinding.SignUpDetailsBinding
import datepicker.DatePickerFragment
import formbinding.SignUpDetailsFormBinding
import app.intents.withPackage
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.model6.Receipt
import onboarding.ProfileImageCopier
import onboarding.ProfileImageNameConsumer
import onboarding.VerificationInfo
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import signup.OnboardingViewModel
import textinput.onNext
import user.Gender
import app.ui2.hide as gone
import app.ui2.setVisible as visibleIf

@SuppressLint("RxSubscribeOnError")
abstract class BaseSignUpDetailsFragment : BaseFragment() {

    /**
     * Must be assigned before onCreate runs, because onCreate reads it to build detailsViewModel
     * and a lateinit read before assignment throws.
     */
    lateinit var viewModelFactory: OnboardingViewModel.ViewModelFactory
    /**
     * Obtained through the activity-scoped ViewModelProvider, so every fragment in the same
     * activity that uses the same factory and class gets the same instance.
     */
    lateinit var detailsViewModel: OnboardingViewModel

    /**
     * Non-null only from onCreateView until onDestroyView; the binding!! uses in listeners and in
     * scrollToView throw if they fire outside that window.
     */
    var binding: SignUpDetailsBinding? = null

    /**
     * Read from the fragment arguments on first access only, so the arguments must hold the state
     * under this key before anything touches detailsState.
     */
    val detailsStateLazy: Lazy<SignUpDetailsState> = lazy {
        requireArguments().getParcelable<SignUpDetailsState>("newaccountdetails.configuration")
    }
    val detailsState: SignUpDetailsState get() = detailsStateLazy.value

    abstract val formViewModel: SignUpViewModel

    /**
     * Pattern with a two-digit day, the full month name and a four-digit year.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")

    /**
     * Supplied by subclasses; the nullable views are skipped through safe calls wherever this
     * class uses them.
     */
    abstract val avatarView: EditAvatarView?
    abstract val avatarStroke: View?
    abstract val editorInput: EditText?
    abstract val helpInput: CustomInputView?
    abstract val personaExplanation: TextView

    /**
     * Debouncer with a 200 ms delay whose callbacks show and hide the progress indicator; its
     * canRun check keeps it from running while progressDialog is showing.
     */
    val progressController = Debouncer(
        delayMillis = 200,
        onTick = { setProgressVisible(true) },
        onCancel = { setProgressVisible(false) },
        canRun = { !progressDialog.isShowing }
    )

    /**
     * Parcelable argument that carries the username and the VerificationInfo persona into the
     * fragment; the persona's phone decides whether the contact email fields are shown.
     */
    class SignUpDetailsState(
        val username: String?,
        val persona: VerificationInfo
    ) : Parcelable {

        companion object {

            /**
             * JvmField exposes CREATOR as a static Java field, the form Android looks up when it
             * unparcels this class.
             */
            @JvmField
            val CREATOR = SignUpDetailsStateCreator()
        }

        // Writes the username first and then the persona's email and phone; createFromParcel reads
        // the username and hands the rest of the parcel to VerificationInfo.CREATOR.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(username)
            dest.writeString(persona.email)
            dest.writeString(persona.phone)
        }

        // Zero means the parcel carries no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Two states are equal when their usernames and their personas are equal; the reference
        // check returns early for the same instance.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return when (other) {
                is SignUpDetailsState -> username == other.username && persona == other.persona
                else -> false
            }
        }

        // A null username contributes 0, and the persona hash is folded in with the usual 31
        // multiplier, which keeps the result consistent with equals.
        override fun hashCode(): Int {
            var result = username?.hashCode() ?: 0
            result = 31 * result + persona.hashCode()
            return result
        }

        // Returns a fixed string rather than field values, so the username and contact details
        // never appear in this method's output.
        override fun toString(): String {
            return "\u2588\u2588"
        }

        class SignUpDetailsStateCreator : Parcelable.Creator<SignUpDetailsState> {

            override fun createFromParcel(source: Parcel): SignUpDetailsState {
                return SignUpDetailsState(
                    source.readString(),
                    VerificationInfo.CREATOR.createFromParcel(source)
                )
            }

            /**
             * Fills a new array with nulls for Parcelable array reads.
             */
            override fun newArray(size: Int): Array<SignUpDetailsState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Offers the years from this year back 120 years, newest first; if the current year is Y, the
     * list runs from Y down to Y-120, which is 121 entries. Choosing a year then opens a date
     * picker bounded to that year.
     */
    fun showBirthYearPickerDialog() {
        val thisYear = LocalDate.now().year
        val yearsToChoose = ((thisYear - 120)..(thisYear)).toList().sortedDescending()
        val allYears = yearsToChoose.map { it.toString() }
        val builder = d3.g_2.a_2(requireContext())
        builder.b = getString(R.string.feature_onboarding_select_birth_year)
        builder.x = d3.g_2.d_2 { _, _, _, id ->
            val idNumber = id.toString().toInt()
            val earliest = LocalDate.of(idNumber, 1, 1)
            // In the current year the picker ends today, in any other year on 31 December
            var latest = LocalDate.now()
            val lastDay = LocalDate.of(idNumber, 12, 31)
            val default = if (lastDay.year == latest.year) {
                latest
            } else {
                // withYear keeps today's month and day in the chosen year and moves to the last
                // valid day when that day is missing there: on 29 February, choosing a non-leap
                // year gives 28 February.
                val sameDayInYear = latest.withYear(idNumber)
                latest = lastDay
                sameDayInYear
            }
            // The chosen date goes straight to formViewModel.dateSelected; the birth-date field is
            // then updated through the birthDateState stream observed in onViewCreated.
            DatePickerFragment.newInstance(earliest, latest, default).apply {
                onDateSet = formViewModel::dateSelected
            }.show(activity?.fragmentManager, "DatePickerFragment")
        }
        builder.y = null
        builder.h(allYears)
        builder.A = true
        builder.B = true
        builder.o()
        // Moves focus onto the date-of-birth input while the dialog is open.
        binding!!.lSudfDetails.ciSudfDob.requestFocus()
    }

    /**
     * Shows the four genders as a single-choice list; genders and genderStrings are built in the
     * same order, so the selected index maps back to the right Gender.
     */
    fun showGenderPicker() {
        val genders = listOf(Gender.MALE, Gender.FEMALE, Gender.OTHER, Gender.RATHER_NOT_SAY)
        val genderStrings = genders.map {
            getString(
                when (it) {
                    Gender.MALE -> R.string.feature_onboarding_gender_male
                    Gender.FEMALE -> R.string.feature_onboarding_gender_female
                    Gender.OTHER -> R.string.feature_onboarding_gender_other
                    Gender.RATHER_NOT_SAY -> R.string.feature_onboarding_gender_unspecified
                }
            )
        }
        // indexOf gives -1 when the current gender is not one of the four, for example when none
        // has been chosen yet.
        val selectedGenderIndex = genders.indexOf(formViewModel.gender)
        val builder = d3.g_2.a_2(requireContext())
        builder.z = 1
        builder.b = getString(R.string.feature_onboarding_select_gender)
        builder.h(genderStrings)
        builder.j(selectedGenderIndex, d3.g_2.e_2 { dialog, _, which, label ->
            binding!!.lSudfDetails.ciSudfGender.editText.setText(label)
            formViewModel.gender = genders[which]
            dialog.dismiss()
            true
        })
        builder.o()
        binding!!.lSudfDetails.ciSudfGender.requestFocus()
    }

    fun toggleKeyboard() {
        // With no attached context the cast yields null and the method does nothing.
        val manager = getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 726 is the request code of the avatar selection screen
        if (requestCode != 726 || resultCode != Activity.RESULT_OK) {
            return
        }
        // The result extra holds the path of the chosen image; without it nothing happens.
        data?.getStringExtra("arg.avatarselection.imageresult")?.let { imagePath ->
            val imageUri = Uri.parse(imagePath)
            val imageProvider: ProfileImageProvider = formViewModel.profileImageProvider
            // The image copy and the name update run on the io scheduler, while the avatar view
            // below is updated at once with the picked URI instead of waiting for the copy.
            val copyDisposable = Observable.fromCallable(ProfileImageCopier(imageProvider, imageUri))
                .doOnNext(ProfileImageNameConsumer(imageProvider))
                .subscribeOn(Schedulers.io())
                .subscribe()
            // Adding the subscription to disposables ties it to the fragment's disposable
            // container.
            disposables.add(copyDisposable)
            avatarView?.updateContent(imageUri.toString(), null)
            avatarStroke?.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detailsViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OnboardingViewModel::class.java)
    }

    /**
     * Builds the binding by looking up each view by id; a missing view throws a
     * NullPointerException naming the resource. The form buttons and inputs are looked up under
     * the details view, and the rest under the root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_sign_up_details, container, false)

        // Names the required view that the inflated layout lacks
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(layout, R.id.cl_sudf_container)
            ?: throw missingView(layout, R.id.cl_sudf_container)
        val avatar = ViewBindings.findChildViewById<EditAvatarView>(layout, R.id.eav_sudf_avatar)
            ?: throw missingView(layout, R.id.eav_sudf_avatar)
        val focusThief = ViewBindings.findChildViewById<View>(layout, R.id.focus_thief)
            ?: throw missingView(layout, R.id.focus_thief)
        val details = ViewBindings.findChildViewById<View>(layout, R.id.l_sudf_details)
            ?: throw missingView(layout, R.id.l_sudf_details)
        val continueButton = ViewBindings.findChildViewById<Button>(details, R.id.btn_sudf_continue)
            ?: throw missingView(details, R.id.btn_sudf_continue)
        val confirmContactEmail = ViewBindings.findChildViewById<CustomInputView>(details, R.id.ci_confirm_contact_email)
            ?: throw missingView(details, R.id.ci_confirm_contact_email)
        val contactEmail = ViewBindings.findChildViewById<CustomInputView>(details, R.id.ci_contact_email)
            ?: throw missingView(details, R.id.ci_contact_email)
        val firstName = ViewBindings.findChildViewById<CustomInputView>(details, R.id.ci_first_name)
            ?: throw missingView(details, R.id.ci_first_name)
        val confirmPassword = ViewBindings.findChildViewById<CustomInputView>(details, R.id.ci_sudf_confirm_password)
            ?: throw missingView(details, R.id.ci_sudf_confirm_password)
        val dob = ViewBindings.findChildViewById<CustomInputView>(details, R.id.ci_sudf_dob)
            ?: throw missingView(details, R.id.ci_sudf_dob)
        val gender = ViewBindings.findChildViewById<CustomInputView>(details, R.id.ci_sudf_gender)
            ?: throw missingView(details, R.id.ci_sudf_gender)
        val password = ViewBindings.findChildViewById<CustomInputView>(details, R.id.ci_sudf_password)
            ?: throw missingView(details, R.id.ci_sudf_password)
        val form = SignUpDetailsFormBinding(
            details as LinearLayout, continueButton, confirmContactEmail,
            contactEmail, firstName, confirmPassword, dob, gender, password
        )
        // The root must be a ScrollView; it is passed twice, as the binding root and as the
        // scrollView that scrollToView scrolls.
        val scrollView = layout as ScrollView
        val explanation = ViewBindings.findChildViewById<TextView>(layout, R.id.tv_sudf_persona_explanation)
            ?: throw missingView(layout, R.id.tv_sudf_persona_explanation)
        val avatarBackgroundStroke = ViewBindings.findChildViewById<View>(layout, R.id.v_sudf_avatar_background_stroke)
            ?: throw missingView(layout, R.id.v_sudf_avatar_background_stroke)

        val newBinding = SignUpDetailsBinding(
            scrollView, contentContainer, avatar, focusThief, form,
            scrollView, explanation, avatarBackgroundStroke
        )
        binding = newBinding
        // The focus thief takes the initial focus so that no form input starts out focused.
        focusThief.requestFocus()
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references after the view is gone; onViewCleared then
        // runs as a hook for subclasses.
        binding = null
        onViewCleared()
    }

    override fun onViewCleared() {
    }

    /**
     * Same layout that onCreateView inflates.
     */
    override fun getLayoutId() = R.layout.fragment_sign_up_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val form = binding!!.lSudfDetails

        form.ciSudfDob.setSpinnerListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showBirthYearPickerDialog()
            }
        })

        // The contact email and its confirmation are shown only when the persona has a phone
        // number.
        val shouldContact = detailsState.persona.phone != null
        form.ciContactEmail.visibleIf(shouldContact)
        form.ciConfirmContactEmail.visibleIf(shouldContact)

        form.ciSudfGender.setSpinnerListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showGenderPicker()
            }
        })

        // validate returns null when the form is valid; otherwise the first true flag in the when
        // below picks the toast, so with both a name and a password error the username message is
        // shown.
        form.btnSudfContinue.setDebouncedClickListener { _ ->
            val invalidForm = formViewModel.validate()
            invalidForm?.let {
                val errorMessage = when {
                    it.offlineError -> R.string.feature_onboarding_signup_avatar_missing.let(this::getString)
                    it.nameError -> R.string.feature_onboarding_signup_username_missing.let(this::getString)
                    it.passwordError -> R.string.feature_onboarding_signup_password_missing.let(this::getString)
                    it.passwordMismatchError -> R.string.feature_onboarding_signup_confirm_password_missing.let(this::getString)
                    it.birthDateError -> R.string.feature_onboarding_signup_dob_missing.let(this::getString)
                    // minAgeError holds the minimum age, which is formatted into the too-young
                    // message.
                    it.minAgeError != null -> getString(R.string.feature_onboarding_signup_dob_young, it.minAgeError)
                    it.emailError -> R.string.feature_onboarding_signup_contact_email_missing.let(this::getString)
                    it.emailMismatchError -> R.string.feature_onboarding_signup_confirm_contact_email.let(this::getString)
                    it.genderError -> R.string.feature_onboarding_signup_gender_missing.let(this::getString)
                    else -> R.string.feature_onboarding_signup_something_missing.let(this::getString)
                }
                showToastText(errorMessage)
            }
        }

        editorInput?.onNext { formViewModel.nameSubject.onNext(it) }
        // Besides the password, the current confirmation text is pushed again, so the match check
        // is re-evaluated when the password changes after the confirmation was typed.
        form.ciSudfPassword.editText.onNext {
            formViewModel.passwordSubject.onNext(it)
            formViewModel.confirmPasswordSubject.onNext(binding!!.lSudfDetails.ciSudfConfirmPassword.editText.text.toString())
        }
        form.ciSudfConfirmPassword.editText.onNext { formViewModel.confirmPasswordSubject.onNext(it) }
        form.ciContactEmail.editText.onNext { formViewModel.emailSubject.onNext(it) }
        form.ciConfirmContactEmail.editText.onNext { formViewModel.confirmEmailSubject.onNext(it) }

        helpInput?.setHelpIconClickListener(object : CustomInputView.HelpIconClickListener {
            override fun onHelpIconClick() {
                val builder = d3.g_2.a_2(requireContext())
                builder.a(R.color.colorPrimary)
                builder.e(R.color.onboarding_help_dialog_text_color)
                // The name help text is formatted with the singular community noun.
                builder.c(R.string.feature_onboarding_details_name_help, getString(R.string.feature_onboarding_community_noun_singular))
                builder.o()
            }
        })
        form.ciSudfDob.setHelpIconClickListener(object : CustomInputView.HelpIconClickListener {
            override fun onHelpIconClick() {
                val builder = d3.g_2.a_2(requireContext())
                builder.a(R.color.colorPrimary)
                builder.e(R.color.onboarding_help_dialog_text_color)
                // The date-of-birth help text is formatted with the view model's minimum age.
                builder.c(R.string.feature_onboarding_details_dob_help, formViewModel.minAge)
                builder.o()
            }
        })

        editorInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The Next action on the name input opens the birth-year picker instead of moving
                // focus to another field.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    showBirthYearPickerDialog()
                    return true
                }
                return false
            }
        })
        form.ciFirstName.editText.setOnFocusChangeListener { input, hasFocus ->
            if (hasFocus) {
                // Scrolls so the top of the focused input's parent is in view.
                scrollToView(this, input.parent as ViewGroup)
            }
        }
        form.ciContactEmail.editText.setOnFocusChangeListener { input, hasFocus ->
            if (hasFocus) {
                scrollToView(this, input.parent as ViewGroup)
            }
        }
        form.ciSudfPassword.editText.setOnFocusChangeListener { input, hasFocus ->
            if (hasFocus) {
                scrollToView(this, input.parent as ViewGroup)
            }
        }
        form.ciSudfConfirmPassword.editText.setOnFocusChangeListener { input, hasFocus ->
            if (hasFocus) {
                scrollToView(this, input.parent as ViewGroup)
            }
        }
        form.ciSudfConfirmPassword.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Done is consumed only while the continue button is enabled, and it runs
                // validate.
                if (actionId == EditorInfo.IME_ACTION_DONE && binding!!.lSudfDetails.btnSudfContinue.isEnabled) {
                    formViewModel.validate()
                    return true
                }
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Next toggles the soft keyboard and then opens the gender picker.
                    toggleKeyboard()
                    showGenderPicker()
                    return true
                }
                return false
            }
        })

        val viewModel = formViewModel
        bindToLifecycle(viewModel.birthDateState).subscribe(FieldUpdateObserver(this))
        bindToLifecycle(viewModel.nameValidation).subscribe(UsernameErrorObserver(this))
        bindToLifecycle(viewModel.passwordValidation).subscribe(PasswordErrorObserver(this))
        // distinctUntilChanged stops repeated equal values from reaching the observer, so it only
        // reacts when the match state flips.
        bindToLifecycle(viewModel.passwordsMatch).distinctUntilChanged().subscribe(DetailsConfirmObserver(this))
        // skip(1) drops the first emission, so the email observer reacts only to values that come
        // after it.
        bindToLifecycle(viewModel.emailFilled).skip(1).distinctUntilChanged().subscribe(EmailValidObserver(this))
        bindToLifecycle(viewModel.emailsMatch).distinctUntilChanged().subscribe(ContactEmailObserver(this))
        // The LiveData observers use viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        formViewModel.signUpState.observe(viewLifecycleOwner, SignUpStateObserver(this))
        viewModel.profile.observe(viewLifecycleOwner, PersonaObserver(this))
    }

    companion object {

        @JvmStatic
        fun restartOnboarding(fragment: BaseSignUpDetailsFragment) {
            fragment.requireContext().let { ctx ->
                val configuration = Receipt(AuthAction.LOG_IN, fragment.formViewModel.clientSettings.email)
                val restartIntent = Intent("action.launch.onboarding")
                    .withPackage(ctx)
                    .putExtra("arg.onboarding.configuration", configuration)
                fragment.startActivity(restartIntent)
                fragment.activity?.finish()
            }
        }

        @JvmStatic
        fun showCreateUserError(fragment: BaseSignUpDetailsFragment) {
            val builder = d3.g_2.a_2(fragment.requireContext())
            builder.p(R.string.feature_onboarding_error)
            builder.b(R.string.feature_onboarding_error_creating_user)
            builder.n(R.string.feature_onboarding_retry)
            builder.A = false
            builder.B = false
            builder.u = DismissDialogListener(fragment)
            val withNegative = builder.l(R.string.feature_onboarding_back_login)
            withNegative.v = BackToLoginDialogListener(fragment)
            withNegative.o()
        }

        @JvmStatic
        fun showErrorMessage(fragment: BaseSignUpDetailsFragment, messageRes: Int) {
            fragment.requireContext().let { ctx ->
                val builder = d3.g_2.a_2(ctx)
                builder.p(R.string.feature_onboarding_error)
                builder.d(ctx.getText(messageRes))
                builder.n(R.string.feature_onboarding_retry)
                val withNegative = builder.l(R.string.feature_onboarding_back_login)
                withNegative.A = false
                withNegative.B = false
                withNegative.u = RetryDialogListener(fragment)
                withNegative.v = ExitDialogListener(fragment)
                withNegative.o()
            }
        }

        @JvmStatic
        fun scrollToView(f: BaseSignUpDetailsFragment, parent: View) {
            f.binding!!.scrollView.smoothScrollTo(0, parent.top)
        }
    }

}
