/*
 * Runs a one-time code verification screen: it reads an email, phone number or code from intent
 * extras, asks the view model to send a token, and submits the code typed into the pin view.
 * uiState values go to UiStateObserver. viewEvents, observed from onAfterResume, drive the resend
 * Debouncer and the dialogs or message bar. A code that arrives by intent waits in pendingCode
 * until the next onResume copies it into the pin view. When the arguments are missing or the code
 * is malformed, openEntryScreen resolves the default destination off the main thread and closes
 * this screen.
 */
package com.cydador.android.ui.verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import args.VerificationArgs
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.calendar.ModelConverters
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.shared.ui.PinView
import com.vitastudent.my.R
import postactions.PostActionsConverter
import app.component.AppComponent
import errors.ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import json.JsonConverter
import kotlinx.android.synthetic.main.activity_verification.*
import com.cydador.android.core.navigation.Destination
import com.cydador.android.core.navigation.DestinationDispatcher
import app.links.LinkConfig
import app.links.LinkHost
import bx.MessageBar
import onboarding.LoginUseCase
import app.group.repository.GroupLookup
import persona.PersonaRepository
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.cydador.creation.applyBoldIgnoreCase
import timber.log.Timber
import app.ui2.SystemBars
import app.ui2.ViewUtils
import app.ui2.setMargins
import app.ui2.visible
import units.dpToPx
import verification.EmailValidityChecker
import app.feedback.FinishOnClickListener
import app.session2.SessionChecker
import verification.OpenMailListener
import verification.TokenRequestHandler
import verification.UiStateObserver

class VerificationActivity : BaseActivity() {

    /**
     * Builds an error dialog from the given string resource whose OK button finishes the passed
     * activity through FinishOnClickListener.
     */
    companion object {
        @JvmStatic
        fun showErrorDialog(activity: VerificationActivity, @StringRes stringRes: Int) {
            MaterialDialog.Builder(activity).apply {
                title(R.string.error)
                content(activity.getText(stringRes))
                positiveText(R.string.ok)
                onPositive(FinishOnClickListener(activity))
            }.show()
        }
    }

    /**
     * Assigned in injectComponent; viewModelLazy reads it on first access, so touching the view
     * model before injectComponent has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: VerificationViewModel.Factory

    lateinit var errorReporter: ErrorHandler

    /**
     * When a code was passed, onCreate prefers this object's email and phone over the intent
     * extras.
     */
    lateinit var verificationArgs: VerificationArgs

    /**
     * Used only by openEntryScreen to resolve Destination.Default.
     */
    lateinit var verificationPresenter: DestinationDispatcher

    lateinit var personaRepository: PersonaRepository

    lateinit var linkConfig: LinkConfig

    /**
     * Code received by intent and waiting to be shown; onResume writes it into the pin view and
     * clears it, so a code delivered while paused appears once the screen is visible.
     */
    var pendingCode: String? = null

    /**
     * Kept so onPause can dismiss the dialog that showCheckEmailDialog opened.
     */
    var checkEmailDialog: MaterialDialog? = null

    /**
     * ViewModelProvider returns the same view model for this activity across configuration
     * changes, so state such as email and maxAttempts survives a rotation.
     */
    val viewModelLazy: VerificationViewModel by lazy {
        ViewModelProvider(
            this, viewModelFactory
        ).get(VerificationViewModel::class.java)
    }

    /**
     * The lambdas show and hide the progress indicator, and canRun reports false while progress is
     * already showing. onAfterResume calls setActive on a Loading event and cancel on every other
     * event.
     */
    val resendStateMachine = Debouncer(
        onTick = { setProgressVisible(true) },
        onCancel = { setProgressVisible(false) },
        canRun = { !isProgressShowing }
    )

    override fun injectComponent(appComponent: AppComponent) {
        val jsonConverter = JsonConverter(10)
        viewModelFactory = VerificationViewModel.Factory(
            LinkHost(appComponent.context, 0),
            PersonaRepository(),
            appComponent.accountRepository,
            VerificationArgs(),
            appComponent.downloader,
            EmailValidityChecker()
        )
        appComponent.analytics
        // The downloader serves as the ErrorHandler for every error this screen reports.
        errorReporter = appComponent.downloader
        verificationArgs = VerificationArgs()
        // The dispatcher is built from the component's repositories and an ItemStateResolver made
        // of two GroupLookup instances and a PostActionsConverter.
        verificationPresenter = DestinationDispatcher(
            appComponent.cacheManager,
            appComponent.permissionChecker,
            SessionChecker(appComponent.workManager),
            appComponent.accountRepository,
            appComponent.imageCache,
            ItemStateResolver(
                GroupLookup(appComponent.connectivityMonitor, 0),
                GroupLookup(appComponent.connectivityMonitor, 1),
                PostActionsConverter(appComponent.permissionChecker)
            ),
            ItemLookup(appComponent.database),
            appComponent.userRepository,
            appComponent.crashReporter,
            appComponent.workManager
        )
        personaRepository = PersonaRepository()
        linkConfig = LinkConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification)

        // The status bar becomes transparent, and its icons are set for a background in the
        // gradient start colour.
        val statusBarColor = ContextCompat.getColor(this, R.color.theme_palette_gradient_start)
        SystemBars.setTransparentStatusBar(this)
        SystemBars.setLightStatusIcons(this, statusBarColor)

        // Edge-to-edge layout puts content under the status bar, so the icon's top margin is 46dp
        // plus the system bar inset. If 46dp converts to 92px and the inset top is 48px, the
        // margin is 140px.
        ViewUtils.doOnApplyWindowInsets(cl_av_container) { _, insets, _ ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            iv_va_icon.setMargins(
                top = 46.dpToPx(this@VerificationActivity) + systemBarInsets.top
            )
        }

        // Input shorter than six characters sends nothing, but the keyboard is hidden in either
        // case. So after entering "12345" no request is made, yet the keyboard still closes.
        pv_av_pin.pinEnteredListener = object : PinView.PinEnteredListener {
            override fun onPinEntered(text: String) {
                val code = text
                val model = viewModelLazy
                // Only a complete code is sent for verification
                if (code.length >= 6) {
                    // Disposing the previous request stops an earlier response from reaching
                    // TokenRequestHandler after a newer code was sent.
                    model.requestDisposable?.dispose()
                    // Loading is published before the request starts, so the UI reacts before any
                    // network result arrives.
                    model.uiState.value = VerificationViewModel.UiState(isLoading = true)
                    val disposable = model.verificationRepository
                        .verifyToken(code, model.email, model.verificationCode)
                        .subscribeOn(Schedulers.io())
                        .subscribe(TokenRequestHandler(model))
                    // The disposable goes into the shared set and into requestDisposable, so the
                    // next submission can dispose this request alone.
                    model.disposables.add(disposable)
                    model.requestDisposable = disposable
                }
                val inputManager: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(pv_av_pin.windowToken, 0)
            }
        }

        viewModelLazy.uiState.observe(this, UiStateObserver(this))

        // Without an email, a phone or a code extra, the screen cannot do anything. It reports the
        // error, opens the entry screen and finishes, and the return skips the rest of setup.
        val argCode = intent.getStringExtra("arg.verification.code")
        if (intent.getStringExtra("arg.verification.email") == null &&
            intent.getStringExtra("arg.verification.phone") == null &&
            argCode == null
        ) {
            errorReporter.handle(
                IllegalStateException("Cannot launch verification without an email or phone number")
            )
            openEntryScreen()
            finish()
            return
        }

        // With no code, or only a blank one, the extras are used as they are and a token is
        // requested at once. The phone number is stored in verificationCode, which the resend and
        // verify calls later read.
        if (argCode == null || argCode.isBlank()) {
            val email = intent.getStringExtra("arg.verification.email")
            val phone = intent.getStringExtra("arg.verification.phone")
            viewModelLazy.apply {
                maxAttempts = 3
                this.email = email
                verificationCode = phone
                requestToken(email, phone)
            }

            tv_va_desc.text = buildExplanation(email, phone)
        } else {
            // A code alone is not enough: an email or a phone is needed from verificationArgs or
            // from the extras. For example, a code with neither of these reaches the same error
            // path as above.
            if (verificationArgs.email == null && verificationArgs.phone == null &&
                intent.getStringExtra("arg.verification.email") == null &&
                intent.getStringExtra("arg.verification.phone") == null
            ) {
                errorReporter.handle(
                    IllegalStateException("Cannot launch verification without an email or phone number")
                )
                openEntryScreen()
                finish()
                return
            }

            // Each value comes from verificationArgs when it is non-null and falls back to the
            // matching extra otherwise.
            viewModelLazy.apply {
                maxAttempts = 3
                email =
                    verificationArgs.email ?: intent.getStringExtra("arg.verification.email")
                verificationCode =
                    verificationArgs.phone ?: intent.getStringExtra("arg.verification.phone")
                requestToken(
                    verificationArgs.email
                        ?: intent.getStringExtra("arg.verification.email"),
                    verificationArgs.phone
                        ?: intent.getStringExtra("arg.verification.phone")
                )
            }
            // Validates the code and stores it as pendingCode, which onResume then applies to the
            // pin view.
            handleCodeFromIntent(intent)
            tv_va_desc.text = buildExplanation(
                verificationArgs.email ?: intent.getStringExtra("arg.verification.email"),
                verificationArgs.phone ?: intent.getStringExtra("arg.verification.phone")
            )
        }

        // A resend repeats the request with the same email and phone that were stored in the view
        // model.
        tv_va_resend.setOnClickListener {
            viewModelLazy.requestToken(viewModelLazy.email, viewModelLazy.verificationCode)
        }

        // Verified on Web
        if (linkConfig.allowInstant) {
            // The extra marks this RESULT_CANCELED as verified on the web, not a plain cancel.
            tv_va_verified_on_web.setOnClickListener {
                setResult(Activity.RESULT_CANCELED, Intent().apply {
                    putExtra("arg.verification.verifiedonweb", true)
                })
                finish()
            }
            tv_va_verified_on_web.visible()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A code delivered to a running instance goes through the same length check and
        // pending-code handling as the launch intent.
        handleCodeFromIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // The check-email dialog is shown only for a CodeSent event, so once dismissed here it
        // does not come back on resume.
        checkEmailDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        pendingCode?.let { code ->
            pv_av_pin.pin = code
            pendingCode = null
        }
    }

    /**
     * Routes view events. Loading starts the resend progress. CodeSent shows the check-email
     * dialog when resend is enabled, or otherwise a message bar whose text depends on whether an
     * email is set. EmailInvalid shows a dialog that finishes the screen. The cast treats every
     * other event as Failed and throws ClassCastException for any other subtype.
     */
    override fun onAfterResume() {
        viewModelLazy.viewEvents.observe(this, Observer { state ->
            Timber.d("Received state: $state")
            when (state) {
                is VerificationViewModel.ViewEvent.Loading -> {
                    resendStateMachine.setActive()
                }
                else -> {
                    // State is no longer loading so stop the state machine.
                    resendStateMachine.cancel()
                    when (state) {
                        is VerificationViewModel.ViewEvent.CodeSent -> {
                            if (state.resendEnabled) {
                                this.showCheckEmailDialog(state.email, state.phone)
                            } else {
                                MessageBar.Builder(this).apply {
                                    message = getString(
                                        if (viewModelLazy.email != null) {
                                            R.string.email_resend_successful
                                        } else {
                                            R.string.sms_resend_successful
                                        }
                                    )
                                    textColor = ContextCompat.getColor(
                                        this@VerificationActivity,
                                        android.R.color.white
                                    )
                                    backgroundColor = ContextCompat.getColor(
                                        this@VerificationActivity,
                                        R.color.colorPrimary
                                    )
                                }.show()
                            }
                        }
                        is VerificationViewModel.ViewEvent.EmailInvalid -> {
                            MaterialDialog.Builder(this).apply {
                                title(R.string.error)
                                content(R.string.error_verification_invalid_email)
                                positiveText(R.string.ok)
                                onPositive(FinishOnClickListener(this@VerificationActivity))
                            }.show()
                        }
                        else -> {
                            when ((state as VerificationViewModel.ViewEvent.Failed).failure) {
                                is LoginUseCase.LoginResult.Failed -> {
                                    // The pin is cleared so the user can type the code again; a
                                    // rate-limited failure keeps the pin, and other failure kinds
                                    // show nothing.
                                    pv_av_pin.clear()

                                    MaterialDialog.Builder(this).apply {
                                        title(R.string.error)
                                        content(R.string.error_verify_request)
                                        positiveText(R.string.ok)
                                    }.show()
                                }
                                is LoginUseCase.LoginResult.RateLimited -> {
                                    MaterialDialog.Builder(this).apply {
                                        title(R.string.error)
                                        content(R.string.error_too_many_verification_codes)
                                        positiveText(R.string.ok)
                                    }.show()
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * The email takes priority: the phone is used only when the email is null. The dialog cannot
     * be cancelled by back or an outside touch, so it closes only through OK, which runs
     * OpenMailListener.
     */
    private fun showCheckEmailDialog(email: String?, phone: String?) {
        val builder = MaterialDialog.Builder(this)
        if (email != null) {
            builder.title(R.string.verification_initial_email_title)
            builder.content(R.string.verification_initial_email_message, email)
        } else {
            builder.title(R.string.verification_initial_sms_title)
            builder.content(R.string.verification_sms_explanation, phone)
        }
        builder.positiveText(R.string.ok)
        builder.onPositive(OpenMailListener(this))
        builder.cancelable(false)
        builder.canceledOnTouchOutside(false)
        checkEmailDialog = builder.show()
    }

    /**
     * A code of any length other than six is reported and the entry screen opens, which finishes
     * this activity once navigation completes. A null code passes the check and sets pendingCode
     * to null, so a pending "123456" is dropped. A different code such as "654321" replaces the
     * pending one.
     */
    fun handleCodeFromIntent(intent: Intent) {
        val code = intent.getStringExtra("arg.verification.code")
        if (code != null && code.length != 6) {
            errorReporter.handle(IllegalStateException("Invalid code passed for verification"))
            openEntryScreen()
        } else {
            // A code equal to the one still pending clears it instead of being applied again.
            val current = pendingCode
            pendingCode = if (current != null && current == code) null else code
        }
    }

    /**
     * The email wins when both are present, and it is made bold case-insensitively. In the SMS
     * branch a null phone is formatted as the text "null" and no bolding is applied.
     */
    fun buildExplanation(
        emailAddress: String?,
        phoneNumber: String?
    ): Spannable {
        return if (emailAddress != null) {
            SpannableStringBuilder(
                getString(R.string.verification_email_explanation, emailAddress)
            )
                .apply { applyBoldIgnoreCase(this, emailAddress) }
        } else {
            SpannableStringBuilder(
                getString(R.string.verification_sms_explanation, phoneNumber)
            )
                .apply { phoneNumber?.let { applyBoldIgnoreCase(this, it) } }
        }
    }

    /**
     * navigate runs on the io scheduler and its result is handled on the main thread. A stack
     * result starts several activities, and an intent result starts one. On success and on error
     * alike, this activity then finishes, so a failed lookup never leaves the user here.
     */
    fun openEntryScreen() {
        Timber.d("Launching entry due to invalid arguments")
        disposables.add(verificationPresenter
            .navigate(this, Destination.Default)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Failed to open destination from verification")
                    errorReporter.handle(it)
                    finish()
                },
                onSuccess = {
                    when (it) {
                        is DestinationDispatcher.DestinationDispatchResult.StackResult -> {
                            it.stack.startActivities()
                        }
                        is DestinationDispatcher.DestinationDispatchResult.IntentResult -> {
                            startActivity(it.intent)
                        }
                    }
                    finish()
                }
            ))
    }
}
