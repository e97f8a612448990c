/*
 * Drives a registration form in which the user enters a first name, surname, email and wallet
 * name, picks a date of birth in a dialog, and submits with a continue button. Text changes flow
 * from the views into the fields and validity LiveData of AlriMexViewModel. The activity observes
 * that LiveData through helper observer classes to update the views. On continue, it builds a
 * request from the view model's fields and runs three remote steps off the main thread, reporting
 * back through handlers tied to the view model. injectComponent must run before viewModel is first
 * read, because the lazy getter needs viewModelFactory.
 */
package com.cydador.android.ui.alrimex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.billing.RecordSource
import app.billing.RepositoryHolder
import app.billing.SourceSelector
import app.component.AppComponent
import app.calendar.toSystemDateDefault
import app.feedback.BaseActivity
import app.alrimex.AccountCreatedHandler
import app.alrimex.ContinueButtonObserver
import app.alrimex.DateOfBirthObserver
import app.alrimex.DateOfBirthValidObserver
import app.alrimex.EmailValidObserver
import app.alrimex.FirstNameValidObserver
import app.alrimex.NoOpErrorCallback
import app.alrimex.NoOpErrorHandler
import app.alrimex.PaymentAccountErrorHandler
import app.alrimex.AlriMexEventObserver
import app.alrimex.SurnameValidObserver
import app.alrimex.ViewStateObserver
import app.alrimex.WalletCreationErrorMapper
import app.alrimex.WalletNameValidObserver
import app.persona.PersonaRepository
import app.status2.Receipt
import app.links.LinkHost
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.LocalDate
import app.ui2.visible
import app.mapper.Mappers.toFlagEmoji
import app.mapper.Mappers.isValidEmail
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.vitastudent.my.R
import dagger.internal.Preconditions
import datepicker.DatePickerFragment
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Objects

open class AlriMexActivity : BaseActivity() {

    /**
     * Created on first access through ViewModelProvider, so the same instance survives
     * configuration changes. Reading it before viewModelFactory is assigned throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: AlriMexViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AlriMexViewModel::class.java)
    }
    lateinit var viewModelFactory: AlriMexViewModel.Factory

    lateinit var datePicker: DatePickerFragment

    companion object {
        fun createIntent(context: Context) = Intent(context, AlriMexActivity::class.java)
        const val DEFAULT_INDEX = 0
    }

    /**
     * Builds every dependency of the view model factory by hand from appComponent. Each
     * requireNonNull turns a null component value into a NullPointerException with the given
     * message, instead of a failure later inside the view model.
     */
    override fun injectComponent(appComponent: AppComponent) {
        // Throws IllegalStateException if appComponent is null.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        val context = Objects.requireNonNull(appComponent.context, "Cannot return null from a non-@Nullable component method")
        val viewClickTransformer = LinkHost(context, 0)
        val personaEditSource = Objects.requireNonNull(appComponent.clipboardHelper, "Cannot return null from a non-@Nullable component method")
        // The three selectors wrap the same source and differ only by index. The initial load uses
        // the index 2 one (the country map), registration the index 0 one, and the post step the
        // index 1 one (the active account), so swapping them changes which call goes where.
        val personaEditTransformer = SourceSelector(personaEditSource, 2)
        // Unlike the other dependencies, this one is constructed directly and not taken from
        // appComponent.
        val paymentMethodsEndpoint = PersonaRepository()
        val errorHandler = Objects.requireNonNull(appComponent.downloader, "Cannot return null from a non-@Nullable component method")
        val walletApiSource = Objects.requireNonNull(appComponent.clipboardHelper, "Cannot return null from a non-@Nullable component method")
        val walletApiTransformer = SourceSelector(walletApiSource, 0)
        val paymentMethodPostSource = Objects.requireNonNull(appComponent.clipboardHelper, "Cannot return null from a non-@Nullable component method")
        val paymentMethodPostTransformer = SourceSelector(paymentMethodPostSource, 1)
        // The same appComponent.scheduler value is wrapped twice: once here in RepositoryHolder,
        // whose source later makes the createProduct call, and once below in RecordSource.
        val paymentAccountsSource = Objects.requireNonNull(appComponent.scheduler, "Cannot return null from a non-@Nullable component method")
        val paymentAccountsEndpoint = RepositoryHolder(paymentAccountsSource)
        val schedulerSource = Objects.requireNonNull(appComponent.scheduler, "Cannot return null from a non-@Nullable component method")
        val scheduler = RecordSource(schedulerSource)
        // The argument order must match the Factory constructor, which passes them in the same
        // order to AlriMexViewModel. The three SourceSelector parameters share a type, so a swap
        // would still compile.
        viewModelFactory = AlriMexViewModel.Factory(
            viewClickTransformer,
            personaEditTransformer,
            paymentMethodsEndpoint,
            errorHandler,
            walletApiTransformer,
            paymentMethodPostTransformer,
            paymentAccountsEndpoint,
            scheduler
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments_setup)

        findViewById<ImageButton>(R.id.ib_lps_close).setOnClickListener {
            finish()
        }

        findViewById<TintableTextInputEditText>(R.id.et_lps_firstname).hideKeyboardOnFocusChanged = false
        findViewById<TintableTextInputEditText>(R.id.et_lps_surname).hideKeyboardOnFocusChanged = false
        findViewById<TintableTextInputEditText>(R.id.et_lps_email).hideKeyboardOnFocusChanged = false

        // datePicker is only assigned further down, but this listener runs only on a later
        // keyboard action, so the picker exists by then.
        findViewById<TintableTextInputEditText>(R.id.et_lps_email).setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {
                // Returning false leaves the action unconsumed, so the default next-field handling
                // still runs after the picker opens. Every other action returns true and is
                // consumed.
                IME_ACTION_NEXT -> {
                    datePicker.show(fragmentManager, "DatePickerFragment")
                    false
                }
                else -> true
            }
        }

        datePicker = DatePickerFragment.newInstance(null, LocalDate.now(), null)
        // Each date chosen in the picker goes to updateDate, which stores it and pushes the
        // formatted text to birthDateText.
        datePicker.onDateSet = { viewModel.updateDate(it) }

        // Display the datepicker upon click
        findViewById<EditText>(R.id.et_lps_dateofbirth).setOnClickListener {
            datePicker.show(fragmentManager, "DatePickerFragment")
        }

        // These observers are bound to this activity's lifecycle, so they receive values only
        // while it is at least started and are removed on destroy.
        viewModel.emailValid.observe(this, EmailValidObserver(this))
        viewModel.firstNameValid.observe(this, FirstNameValidObserver(this))
        viewModel.surnameValid.observe(this, SurnameValidObserver(this))
        // birthDateText feeds both this validity observer and DateOfBirthObserver below, because
        // the view model keeps no separate boolean for the date.
        viewModel.birthDateText.observe(this, DateOfBirthValidObserver(this))
        viewModel.walletNameValid.observe(this, WalletNameValidObserver(this))
        viewModel.birthDateText.observe(this, DateOfBirthObserver(this))
        // formValid recomputes from its five sources only while it has an active observer, so this
        // observer keeps the continue-button state live.
        viewModel.formValid.observe(this, ContinueButtonObserver(this))

        viewModel.creationState.observe(this, ViewStateObserver(this))

        viewModel.submitState.observe(this, AlriMexEventObserver(this))
    }

    override fun onAfterResume() {

        // Each field's validity LiveData stays unset until the user first edits that field,
        // because observeText drops the initial value. Name fields are valid when non-empty, so
        // input made only of spaces still passes.
        observeText(findViewById<TintableTextInputEditText>(R.id.et_lps_firstname), {
            viewModel.firstName = it
            viewModel.firstNameValid.value = it.isNotEmpty()
        })

        observeText(findViewById<TintableTextInputEditText>(R.id.et_lps_surname), {
            viewModel.surname = it
            viewModel.surnameValid.value = it.isNotEmpty()
        })

        // The email is trimmed before it is both stored and checked, so surrounding spaces do not
        // make isValidEmail fail.
        observeText(findViewById<TintableTextInputEditText>(R.id.et_lps_email), {
            viewModel.email = it.trim()
            viewModel.emailValid.value = isValidEmail(viewModel.email)
        })

        // Unlike the name fields, whitespace-only input is invalid here, because "  " trims to an
        // empty string.
        observeText(findViewById<EditText>(R.id.et_lps_wallet_name), {
            viewModel.walletName = it.trim()
            viewModel.walletNameValid.value = it.trim().isNotEmpty()
        })

        // Click listener for continue button
        val continueButton = findViewById<PaletteSolidGradientButton>(R.id.btn_lps_continue)
        bindToLifecycle(cx.p_2.of(continueButton.clicks())).subscribe({
            // The Receipt is filled from the form: note and url take the first element of the
            // pairs at firstOptionIndex and secondOptionIndex. For example, a pair ("GB", "United
            // Kingdom") at that index gives "GB". When the button is clicked, birthDate must be
            // non-null and both indexes must lie within countryOptions.
            val model = viewModel
            // Clicks are skipped while submitState says a submit is running. The chain runs each
            // step only after the previous one succeeds. resolve's value is dropped by
            // ignoreElement, and only createProduct's errors pass through
            // WalletCreationErrorMapper, since onErrorResumeNext wraps that Single alone. Failures
            // of updateConfig or resolve go straight to PaymentAccountErrorHandler.
            // subscribeOn(io) covers the whole chain.
            if (model.submitState.value?.isSubmitting != true) {
                // Mark the form as submitting
                model.submitState.postValue(AlriMexViewModel.SubmitState(true))

                // Create the request with the form inputs
                val req = Receipt(
                    id = model.firstName,
                    merchant = model.surname,
                    reference = model.email,
                    issuedAt = model.birthDate!!.toSystemDateDefault(),
                    note = model.countryOptions[model.firstOptionIndex].first,
                    url = model.countryOptions[model.secondOptionIndex].first
                )

                // Send the user's details, then create the wallet
                val disposable = model.walletApiTransformer.repository.updateConfig(req)
                    .andThen(model.paymentMethodPostTransformer.resolve().ignoreElement())
                    .andThen(model.paymentAccountsEndpoint.source.createProduct(model.walletName,
                        model.currency.currencyCode,
                        null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(WalletCreationErrorMapper(model)))

                    // Subscribe on io to make sure UI isn't affected
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = PaymentAccountErrorHandler(model),
                        onSuccess = AccountCreatedHandler(model)
                    )
                // The subscription is stored in the view model's disposables rather than the
                // activity's, so its lifetime follows the view model.
                model.disposables.add(disposable)
            }
        }, { NoOpErrorCallback(it) })
    }

    /**
     * Passes every text change of [view] after the initial value to [onNext].
     */
    fun observeText(view: TextView, onNext: (String) -> Unit, onError: (Throwable) -> Unit = NoOpErrorHandler) {
        // skip(1) drops the current text that textChanges emits on subscribe, so the view model is
        // not rewritten with text already in the field.
        bindToLifecycle(cx.p_2.of(view.textChanges()))
            .skip(1)
            .map { it.toString() }
            .subscribe({ onNext(it) }, { onError(it) })
    }

    /**
     * Changes only the continue button's look. While loading, it blanks the label and plays the
     * animation; otherwise it restores the label and hides the animation. It does not disable the
     * button, so the submitState check blocks repeat clicks.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Disable text visibility while animation is visible
            findViewById<PaletteSolidGradientButton>(R.id.btn_lps_continue).text = ""
            findViewById<LottieAnimationView>(R.id.ajp_lps_continue_loading).visible()
            findViewById<LottieAnimationView>(R.id.ajp_lps_continue_loading).playAnimation()
        } else {
            // Cancel animation and hide it
            findViewById<LottieAnimationView>(R.id.ajp_lps_continue_loading).apply {
                // Inside apply, this refers to the animation view, so the activity is named
                // explicitly to find the button.
                this@AlriMexActivity.findViewById<PaletteSolidGradientButton>(R.id.btn_lps_continue).setText(getText(R.string.payment_setup_register_continue_action))
                cancelAnimation()
                visibility = View.GONE
            }
        }
    }

    /**
     * A ("GB", "United Kingdom") pair becomes toFlagEmoji("GB") + " United Kingdom".
     */
    fun formatFullName(country: Pair<String, String>): String {
        return "${toFlagEmoji(country.first)} ${country.second}"
    }
}
