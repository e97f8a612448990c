/*
 * Lets the user change the account email by typing the address twice and the password.
 * injectComponent builds a factory from the ARG_EMAIL extra and component dependencies, and the
 * lazy viewModel needs that factory set first. onCreate links the fields to view model values and
 * chains keyboard focus from the first address to the re-entry field to the password. On a change
 * tap it sends the first address and password to the repository and splits the result by Outcomes
 * and network predicates into three consumers, whose subscriptions are handed to the view model's
 * disposables. Each view model flag or event is paired with an observer built on this activity.
 */
package com.cydador.android.ui.main.me.account.email

import android.os.Bundle
import app.account.email.AccountEmailViewModel
import app.account.email.AlreadyTakenErrorObserver
import app.account.email.ChangeButtonObserver
import app.account.email.ChangeEmailErrorConsumer
import app.account.email.ChangeEmailFinishConsumer
import app.account.email.ChangeEmailSuccessConsumer
import app.account.email.ChangedSuccessObserver
import app.account.email.ChangingErrorObserver
import app.account.email.EmailConfirmHandler
import app.account.email.EmailRetryHandler
import app.account.email.EmailSubmitHandler
import app.account.email.IncorrectPasswordObserver
import app.account.email.NetworkErrorObserver
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import binding.bindTo
import checks.Checks
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import app.component.AppComponent
import app.text2.EditTextUtils
import outcome.Outcomes
import persona.PersonaRepository
import user.StringPair
import app.ui.PasswordMaskTransformation
import userops.ProfileStoreHolder
import userops.ErrorToEmptyMapper
import userops.NetworkErrorPredicate
import userops.NonNetworkErrorPredicate
import java.util.Objects

class AccountEmailActivity : BaseActivity() {
    /**
     * Must be assigned in injectComponent before viewModel is first read.
     */
    lateinit var viewModelFactory: AccountEmailViewModel.AccountEmailViewModelFactory

    val viewModel: AccountEmailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AccountEmailViewModel::class.java]
    }

    /**
     * Null when the extra is absent; the factory then receives an empty string through orEmpty.
     */
    private val initialEmail: String? by lazy {
        intent.getStringExtra("ARG_EMAIL")
    }

    override fun injectComponent(injection: AppComponent) {
        val email = initialEmail
        Checks.requireSet(injection, AppComponent::class.java)
        val personaRepository = PersonaRepository()
        val errorHandler = Objects.requireNonNull(injection.downloader, "Cannot return null from a non-@Nullable component method")
        val accountSource = Objects.requireNonNull(injection.questionRepository, "Cannot return null from a non-@Nullable component method")
        val emailRepository = ProfileStoreHolder(accountSource)
        val preferences = Objects.requireNonNull(injection.crashReporter, "Cannot return null from a non-@Nullable component method")
        viewModelFactory = AccountEmailViewModel.AccountEmailViewModelFactory(
            email.orEmpty(),
            personaRepository,
            errorHandler,
            emailRepository,
            preferences
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_email)
        // The toolbar's navigation button closes the screen.
        findViewById<Toolbar>(R.id.toolbar_aae).setNavigationOnClickListener {
            finish()
        }
        findViewById<UnfocusableEditText>(R.id.et_cae_password).setTransformationMethod(PasswordMaskTransformation())
        // Done on the first address moves the keyboard to the re-entry field, and done there moves
        // it to the password.
        findViewById<UnfocusableEditText>(R.id.et_cae_email_address).setOnDoneAction {
            EditTextUtils.showKeyboard(findViewById<UnfocusableEditText>(R.id.et_cae_reenter_email_address))
            return@setOnDoneAction false
        }
        findViewById<UnfocusableEditText>(R.id.et_cae_reenter_email_address).setOnDoneAction {
            EditTextUtils.showKeyboard(findViewById<UnfocusableEditText>(R.id.et_cae_password))
            return@setOnDoneAction false
        }
        // The password field ends the chain, so it gets no next-field action.
        findViewById<UnfocusableEditText>(R.id.et_cae_password).setClearFocusOnDoneAction(true)
        findViewById<PaletteSolidGradientButton>(R.id.btn_cae_change).setOnClickListener {
            val model = viewModel
            model.isLoading.l(true)
            model.emailTakenError.l(false)
            model.wrongPasswordError.l(false)
            val repository = model.repository
            // The request uses the first address field, not the re-entry one; updateSubmitButton
            // only enables the button when both match.
            val request = StringPair(model.email.d(), model.password.d())
            val mainScheduler = ex.a_2.a()
            // Each consumer is given the view model, so results go back through it rather than to
            // views directly.
            val successConsumer = ChangeEmailSuccessConsumer<Any?>(model)
            val errorConsumer = ChangeEmailErrorConsumer<Any?>(model)
            val finishConsumer = ChangeEmailFinishConsumer<Any?>(model)
            val composite = fx.b_2(0)
            // One shared request, split into success and error streams.
            val shared = repository.store.fetchItems(request).w(ey.a_2.c).p(mainScheduler).s()
            val successes = Outcomes.successes(shared)
            // Failures are read twice from the shared chain: once with NonNetworkErrorPredicate
            // into ChangeEmailErrorConsumer, and once with NetworkErrorPredicate and
            // ErrorToEmptyMapper into ChangeEmailFinishConsumer.
            val filteredErrors = Outcomes.failures(shared).j(NonNetworkErrorPredicate)
            val mappedErrors = Outcomes.failures(shared).j(NetworkErrorPredicate).o(ErrorToEmptyMapper)
            val onError = kx.a_2.e
            val onComplete = kx.a_2.c
            val onSubscribe = ox.w_2.INSTANCE
            // The three subscriptions and shared.y() are grouped in one composite, which is handed
            // to the view model's disposables rather than held by the activity.
            composite.c(
                successes.t(successConsumer, onError, onComplete, onSubscribe),
                filteredErrors.t(errorConsumer, onError, onComplete, onSubscribe),
                mappedErrors.t(finishConsumer, onError, onComplete, onSubscribe),
                shared.y()
            )
            model.disposables.b(composite)
        }
        // Each field gets its view model value and a handler built on this activity; email and
        // newEmail are separate values, so they can differ while typing.
        findViewById<UnfocusableEditText>(R.id.et_cae_email_address).bindTo(
            this,
            viewModel.email,
            EmailSubmitHandler(this)
        )
        findViewById<UnfocusableEditText>(R.id.et_cae_reenter_email_address).bindTo(
            this,
            viewModel.newEmail,
            EmailRetryHandler(this)
        )
        findViewById<UnfocusableEditText>(R.id.et_cae_password).bindTo(
            this,
            viewModel.password,
            EmailConfirmHandler(this)
        )
        // Only a fresh start seeds both addresses from ARG_EMAIL; after recreation the values
        // already in the view model are left as they are.
        if (savedInstanceState == null) {
            viewModel.email.l(intent.getStringExtra("ARG_EMAIL"))
            viewModel.newEmail.l(intent.getStringExtra("ARG_EMAIL"))
        }
        // Six view model values each get their own observer class built on this activity.
        viewModel.changedEvent.f(this, ChangedSuccessObserver(this))
        viewModel.isLoading.f(this, ChangeButtonObserver(this))
        viewModel.emailTakenError.f(this, AlreadyTakenErrorObserver(this))
        viewModel.wrongPasswordError.f(this, IncorrectPasswordObserver(this))
        viewModel.genericErrorEvent.f(this, ChangingErrorObserver(this))
        viewModel.dismissEvent.f(this, NetworkErrorObserver(this))
    }

    companion object {
        // Enabled only when all three fields are filled in and both addresses match.
        @JvmStatic
        fun updateSubmitButton(activity: AccountEmailActivity) {
            // Blank counts as empty, so a password of only spaces keeps the button disabled. An
            // email of x with a newEmail of y also disables it, even with all three filled.
            activity.findViewById<PaletteSolidGradientButton>(R.id.btn_cae_change).isEnabled =
                !activity.viewModel.email.d().isNullOrBlank()
                    && !activity.viewModel.newEmail.d().isNullOrBlank()
                    && !activity.viewModel.password.d().isNullOrBlank()
                    && activity.viewModel.email.d() == activity.viewModel.newEmail.d()
        }
    }
}
