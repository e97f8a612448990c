/*
 * Changes the account password from two fields: the current password and a new one. Field edits go
 * to PasswordFieldClearer and PasswordFieldWatcher, and the reset button hands the new password to
 * PasswordSubmitHandler. The request is sent only when the view model's passwordValidation turns
 * VALID. change() then sends both passwords through the account source and passes the outcome back
 * to the view model, whose LiveData drive the progress, error and success observers.
 * injectComponent must run before the lazy viewModel is first read, because the factory is only
 * set there.
 */
package com.cydador.android.ui.main.me.account.resetpassword

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import api.CalendarRemoteSource
import app.component.AppComponent
import app.feedback.BaseActivity
import app.links.LinkConfig
import app.links.LinkHost
import app.resetpassword.ErrorHandlingConsumer
import app.resetpassword.IncorrectPasswordObserver
import app.resetpassword.InvalidDescriptionObserver
import app.resetpassword.LoadingStopConsumer
import app.resetpassword.PasswordErrorObserver
import app.resetpassword.PasswordFieldClearer
import app.resetpassword.PasswordFieldWatcher
import app.resetpassword.PasswordSubmitHandler
import app.resetpassword.PasswordUsedObserver
import app.resetpassword.ResetErrorObserver
import app.resetpassword.ResetPasswordViewModel
import app.resetpassword.ResetProgressObserver
import app.resetpassword.ResetSuccessObserver
import clock.Clock
import app.validation.PasswordValidationResult
import avatar.AvatarRepository
import com.vitastudent.my.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import persona.PersonaRepository
import user.LabelPair
import userops.SettingsStoreHolder

/**
 * Changes the account password: the current one and a new one, which is checked against the
 * password rules before it is sent.
 */
class AccountResetPasswordActivity : BaseActivity() {

    /**
     * Set in injectComponent and read only by the lazy viewModel, so any access to viewModel
     * before injection fails on an uninitialised lateinit.
     */
    private lateinit var viewModelFactory: ResetPasswordViewModel.Factory
    /**
     * The same questionRepository object that the factory receives; change() sends the password
     * request through it.
     */
    private lateinit var accountSource: CalendarRemoteSource

    /**
     * ViewModelProvider returns the instance already kept for this activity when one exists, so
     * the factory is used only on the first creation.
     */
    val viewModel: ResetPasswordViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ResetPasswordViewModel::class.java)
    }

    override fun injectComponent(coreComponent: AppComponent) {
        accountSource = coreComponent.questionRepository
        // The factory's arguments are positional, so their order must match
        // ResetPasswordViewModel.Factory.
        viewModelFactory = ResetPasswordViewModel.Factory(
            LinkHost(coreComponent.context, 0),
            SettingsStoreHolder(coreComponent.questionRepository),
            coreComponent.questionRepository,
            PersonaRepository(),
            coreComponent.crashReporter,
            coreComponent.webViewFactory,
            AvatarRepository(LinkConfig(), Clock(coreComponent.workManager))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_reset_password)
        val current = findViewById<EditText>(R.id.et_carp_current_password)
        val new = findViewById<EditText>(R.id.et_carp_new_password)
        val clearer = PasswordFieldClearer(this)
        // Each change to the current-password field passes its whole text to the clearer.
        current.doAfterTextChanged { clearer(it.toString()) }
        val watcher = PasswordFieldWatcher(this)
        // Each change to the new-password field passes its whole text to the watcher.
        new.doAfterTextChanged { watcher(it.toString()) }
        val submit = PasswordSubmitHandler(this)
        // The button only hands the new password over; the request itself starts from the VALID
        // observer below.
        findViewById<View>(R.id.btn_carp_reset).setOnClickListener { submit(new.text.toString()) }

        viewModel.passwordLength.observe(this, InvalidDescriptionObserver(this))
        // passwordValidation has two observers: this one shows errors, and the next one may send
        // the request.
        viewModel.passwordValidation.observe(this, PasswordErrorObserver(this))
        // Both fields are read when VALID arrives, not when the button was pressed, so an edit
        // made in between is what gets sent.
        viewModel.passwordValidation.observe(this) { result ->
            if (result == PasswordValidationResult.VALID) change(current.text.toString(), new.text.toString())
        }
        viewModel.loading.observe(this, ResetProgressObserver(this))
        viewModel.incorrectPassword.observe(this, IncorrectPasswordObserver(this))
        viewModel.passwordWasUsed.observe(this, PasswordUsedObserver(this))
        viewModel.genericErrorEvent.observe(this, ResetErrorObserver(this))
        viewModel.successEvent.observe(this, ResetSuccessObserver(this))
    }

    /** Sends the change (current-user/password); the view model's events report its end. */
    private fun change(currentPassword: String, newPassword: String) {
        // Loading is set to true before subscribing, so ResetProgressObserver sees it while the
        // request runs; both consumers get the view model to report the outcome.
        viewModel.loading.value = true
        val success = LoadingStopConsumer(viewModel)
        val failure = ErrorHandlingConsumer(viewModel)
        // take(1) handles only the first emission. A result with isError set goes to failure with
        // its non-null throwable, and so does a stream error; any other result goes to success.
        disposables.b(
            accountSource.fetchItemsByType(LabelPair(currentPassword, newPassword)).take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it.isError) failure.accept(it.throwable!!) else success.accept(Unit) }, failure)
        )
    }

    /**
     * Static, taking the activity as a parameter, so helper classes that hold the activity can
     * call it.
     */
    companion object {
        /** Any edit hides the errors of the last attempt. */
        @JvmStatic
        fun onInputChanged(activity: AccountResetPasswordActivity) {
            // Both flags are cleared by assignment, which notifies IncorrectPasswordObserver and
            // PasswordUsedObserver even when the value was already false.
            activity.viewModel.incorrectPassword.value = false
            activity.viewModel.passwordWasUsed.value = false
            activity.findViewById<TextView>(R.id.tv_carp_password_invalid_description).visibility = View.GONE
        }
    }
}
