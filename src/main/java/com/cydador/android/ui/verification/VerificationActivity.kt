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
import converters.PostActionsConverter
import app.component.AppComponent
import errors.ErrorReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import json.JsonConverter
import kotlinx.android.synthetic.main.activity_verification.*
import launch.Destination
import launch.DestinationPresenter
import app.links.LinkConfig
import app.links.LinkHost
import notification.Snackbar
import onboarding.LoginUseCase
import app.cydador.repository.CydadorLookup
import persona.PersonaRepository
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import text.applyBoldIgnoreCase
import timber.log.Timber
import app.ui2.SystemBars
import app.history.applyWindowInsets
import app.history.setMargins
import app.history.visible
import util.dpToPx
import verification.CloseOnClickListener
import verification.EmailValidityChecker
import verification.FinishOnClickListener
import verification.OpenMailListener
import verification.TokenRequestHandler
import verification.UiStateObserver

class VerificationActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun showErrorDialog(activity: VerificationActivity, @StringRes stringRes: Int) {
            MaterialDialog.Builder(activity).apply {
                title(R.string.error)
                content(activity.getText(stringRes))
                positiveText(R.string.ok)
                // Pressing OK finishes the activity.
                onPositive(FinishOnClickListener(activity))
            }.show()
        }
    }

    lateinit var viewModelFactory: VerificationViewModel.Factory

    lateinit var errorReporter: ErrorReporter

    lateinit var verificationArgs: VerificationArgs

    lateinit var verificationPresenter: DestinationPresenter

    lateinit var personaRepository: PersonaRepository

    lateinit var linkConfig: LinkConfig

    var pendingCode: String? = null

    var progressDialog: MaterialDialog? = null

    val viewModelLazy: VerificationViewModel by lazy {
        ViewModelProvider(
            this, viewModelFactory
        ).get(VerificationViewModel::class.java)
    }

    /**
     * Loading calls setActive and any other state calls cancel. Progress is only shown while it is
     * not already showing.
     */
    val resendStateMachine = Debouncer(
        onActive = { setProgressVisible(true) },
        onIdle = { setProgressVisible(false) },
        condition = { !isProgressShowing() }
    )

    override fun injectComponent(appComponent: AppComponent) {
        val jsonConverter = JsonConverter(10)
        viewModelFactory = VerificationViewModel.Factory(
            LinkHost(appComponent.context(), 0),
            PersonaRepository(),
            appComponent.accountApi(),
            VerificationArgs(),
            appComponent.errorReporter(),
            EmailValidityChecker()
        )
        appComponent.analytics()
        errorReporter = appComponent.errorReporter()
        verificationArgs = VerificationArgs()
        verificationPresenter = DestinationPresenter(
            appComponent.destinationRouter(),
            appComponent.tokenStore(),
            ModelConverters(appComponent.accountSource()),
            appComponent.accountApi(),
            appComponent.sessionChecker(),
            ItemLookup(
                CydadorLookup(appComponent.contentApi(), 0),
                CydadorLookup(appComponent.contentApi(), 1),
                PostActionsConverter(appComponent.tokenStore())
            ),
            ItemStateResolver(appComponent.calendarApi()),
            appComponent.storageApi(),
            appComponent.errorHandler(),
            appComponent.accountSource()
        )
        personaRepository = PersonaRepository()
        linkConfig = LinkConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification)

        val statusBarColor = ContextCompat.getColor(this, R.color.theme_palette_gradient_start)
        SystemBars.setTransparentStatusBar(this)
        SystemBars.setLightStatusIcons(this, statusBarColor)

        // The icon's top margin is 46dp in pixels plus the top system-bar inset, so it stays below
        // the transparent status bar.
        cl_av_container.applyWindowInsets { _, insets, _ ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            iv_va_icon.setMargins(
                top = 46.dpToPx(this@VerificationActivity) + systemBarInsets.top
            )
        }

        pv_av_pin.setPinEnteredListener(object : PinView.PinEnteredListener {
            override fun onPinEntered(text: String) {
                val code = text
                val model = viewModelLazy
                // Only a complete code is sent for verification
                if (code.length >= 6) {
                    // Cancel the previous verification so only the latest code's result reaches
                    // the model. The disposable is also added to the model's disposables so it is
                    // cleared with them.
                    model.verifyDisposable?.dispose()
                    // Set before subscribing so the UI shows verifying state even if the request
                    // fails straight away.
                    model.uiState.value = VerificationViewModel.UiState(isVerifying = true)
                    val disposable = model.tokenRepository
                        .verifyToken(code, model.passedEmail, model.passedPhone)
                        .subscribeOn(Schedulers.io())
                        .subscribe(TokenRequestHandler(model))
                    model.disposables.add(disposable)
                    model.verifyDisposable = disposable
                }
                // The keyboard is hidden even when the code is shorter than six characters and
                // nothing is sent.
                val inputManager: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(pv_av_pin.windowToken, 0)
            }
        })

        viewModelLazy.uiState.observe(this, UiStateObserver(this))

        val argCode = intent.getStringExtra("arg.verification.code")
        // With no email, no phone and no code there is nothing to verify. Returning early skips
        // the listeners and the token request below.
        if (intent.getStringExtra("arg.verification.email") == null &&
            intent.getStringExtra("arg.verification.phone") == null &&
            argCode == null
        ) {
            errorReporter.report(
                IllegalStateException("Cannot launch verification without an email or phone number")
            )
            openEntryScreen()
            finish()
            return
        }

        // A blank code counts as no code. A fresh token is requested for the passed email or phone
        // instead.
        if (argCode == null || argCode.isBlank()) {
            val email = intent.getStringExtra("arg.verification.email")
            val phone = intent.getStringExtra("arg.verification.phone")
            viewModelLazy.apply {
                maxFailedAttempts = 3
                passedEmail = email
                passedPhone = phone
                requestToken(email, phone)
            }

            tv_va_desc.text = buildExplanation(email, phone)
        } else {
            if (verificationArgs.email == null && verificationArgs.phone == null &&
                intent.getStringExtra("arg.verification.email") == null &&
                intent.getStringExtra("arg.verification.phone") == null
            ) {
                errorReporter.report(
                    IllegalStateException("Cannot launch verification without an email or phone number")
                )
                openEntryScreen()
                finish()
                return
            }

            // When a code is passed, values from verificationArgs take precedence over the intent
            // extras.
            viewModelLazy.apply {
                maxFailedAttempts = 3
                passedEmail =
                    verificationArgs.email ?: intent.getStringExtra("arg.verification.email")
                passedPhone =
                    verificationArgs.phone ?: intent.getStringExtra("arg.verification.phone")
                requestToken(
                    verificationArgs.email
                        ?: intent.getStringExtra("arg.verification.email"),
                    verificationArgs.phone
                        ?: intent.getStringExtra("arg.verification.phone")
                )
            }
            // Runs after requestToken, so the pending code is filled in on top of a fresh request.
            handleCodeFromIntent(intent)
            tv_va_desc.text = buildExplanation(
                verificationArgs.email ?: intent.getStringExtra("arg.verification.email"),
                verificationArgs.phone ?: intent.getStringExtra("arg.verification.phone")
            )
        }

        // Resend reuses the email and phone stored on the model rather than reading the intent
        // again.
        tv_va_resend.setOnClickListener {
            viewModelLazy.requestToken(viewModelLazy.passedEmail, viewModelLazy.passedPhone)
        }

        // Verified on Web
        if (linkConfig.allowInstant) {
            tv_va_verified_on_web.setOnClickListener {
                // This is reported as RESULT_CANCELED, so the caller can only tell it apart from a
                // plain cancel by the extra.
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
        handleCodeFromIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the check-email dialog whenever the activity leaves the foreground.
        progressDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // onNewIntent runs before onResume when the activity is brought back, so a code from
        // either onCreate or a new intent is entered once, here, and then dropped.
        pendingCode?.let { code ->
            pv_av_pin.setPin(code)
            pendingCode = null
        }
    }

    override fun onAfterResume() {
        viewModelLazy.viewEvents.observe(this, Observer { state ->
            Timber.d("Received state: $state")
            when (state) {
                is VerificationViewModel.TokenRequestState.Loading -> {
                    resendStateMachine.setActive()
                }
                else -> {
                    // State is no longer loading so stop the state machine.
                    resendStateMachine.cancel()
                    when (state) {
                        is VerificationViewModel.TokenRequestState.CodeSent -> {
                            // When resend is enabled the check-email dialog is shown. Otherwise a
                            // snackbar confirms the resend, worded for email whenever an email was
                            // passed.
                            if (state.resendEnabled) {
                                this.showCheckEmailDialog(state.email, state.phone)
                            } else {
                                Snackbar.Builder(this).apply {
                                    message = getString(
                                        if (viewModelLazy.passedEmail != null) {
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
                        is VerificationViewModel.TokenRequestState.EmailInvalid -> {
                            MaterialDialog.Builder(this).apply {
                                title(R.string.error)
                                content(R.string.error_verification_invalid_email)
                                positiveText(R.string.ok)
                                onPositive(CloseOnClickListener(this@VerificationActivity))
                            }.show()
                        }
                        else -> {
                            // Every remaining state is treated as State. Only Failed and
                            // TooManyRequests show anything.
                            when ((state as VerificationViewModel.TokenRequestState.State).failure) {
                                is LoginUseCase.LoginResult.Failed -> {
                                    // Clear the pin so a new code can be entered after a failed
                                    // verification.
                                    pv_av_pin.clear()

                                    MaterialDialog.Builder(this).apply {
                                        title(R.string.error)
                                        content(R.string.error_verify_request)
                                        positiveText(R.string.ok)
                                    }.show()
                                }
                                is LoginUseCase.LoginResult.TooManyRequests -> {
                                    MaterialDialog.Builder(this).apply {
                                        title(R.string.error)
                                        content(R.string.error_too_many_verification_codes)
                                        positiveText(R.string.ok)
                                    }.show()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun showCheckEmailDialog(email: String?, phone: String?) {
        val builder = MaterialDialog.Builder(this)
        // Email wins when both email and phone are present, the same rule buildExplanation uses.
        if (email != null) {
            builder.title(R.string.verification_initial_email_title)
            builder.content(R.string.verification_initial_email_message, email)
        } else {
            builder.title(R.string.verification_initial_sms_title)
            builder.content(R.string.verification_sms_explanation, phone)
        }
        builder.positiveText(R.string.ok)
        builder.onPositive(OpenMailListener(this))
        // The dialog cannot be cancelled, so it only closes through OK, which runs
        // OpenMailListener.
        builder.cancelable(false)
        builder.canceledOnTouchOutside(false)
        // Kept so onPause can dismiss it. After a pause it only reappears with a new CodeSent
        // event.
        progressDialog = builder.show()
    }

    fun handleCodeFromIntent(intent: Intent) {
        val code = intent.getStringExtra("arg.verification.code")
        // Null means no code was passed and is not an error. Any other length, e.g. five
        // characters, is reported and opens the entry screen, but this activity is not finished
        // here.
        if (code != null && code.length != 6) {
            errorReporter.report(IllegalStateException("Invalid code passed for verification"))
            openEntryScreen()
        } else {
            // A code equal to the one still pending clears it instead of being applied again.
            val current = pendingCode
            pendingCode = if (current != null && current == code) null else code
        }
    }

    fun buildExplanation(
        emailAddress: String?,
        phoneNumber: String?
    ): Spannable {
        // The matching address or number is bolded inside the explanation text, ignoring case.
        return if (emailAddress != null) {
            SpannableStringBuilder(
                getString(R.string.verification_email_explanation, emailAddress)
            )
                .apply { applyBoldIgnoreCase(emailAddress) }
        } else {
            SpannableStringBuilder(
                getString(R.string.verification_sms_explanation, phoneNumber)
            )
                .apply { applyBoldIgnoreCase(phoneNumber) }
        }
    }

    fun openEntryScreen() {
        Timber.d("Launching entry due to invalid arguments")
        // Navigation work runs on the io thread and its result on the main thread. The activity
        // finishes on both success and error.
        disposables += verificationPresenter
            .showDestination(this, Destination.Entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Failed to open destination from verification")
                    errorReporter.recordException(it)
                    finish()
                },
                onSuccess = {
                    when (it) {
                        is DestinationPresenter.NavigationResult.StackResult -> {
                            it.stackNavigator.navigateToLogin()
                        }
                        is DestinationPresenter.NavigationResult.IntentResult -> {
                            startActivity(it.intent)
                        }
                    }
                    finish()
                }
            )
    }
}
