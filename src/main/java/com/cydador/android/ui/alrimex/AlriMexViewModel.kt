/*
 * Holds the registration form's values and validity LiveData for the activity, plus the
 * collaborators the activity uses to submit. Construction starts the initial load at once: it
 * posts a loading ScreenState and resolves personaEditTransformer off the main thread. The result
 * goes to CountryCurrencyInitializer and any error to InitialLoadErrorHandler. formValid merges
 * the five validity sources through a single SubmitEnabledUpdater, and updateDate keeps birthDate
 * and birthDateText in step.
 */
package com.cydador.android.ui.alrimex

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.RecordSource
import app.billing.RepositoryHolder
import app.billing.SourceSelector
import app.booking2.CurrencyOption
import app.booking2.OfferRecord
import app.data.RxViewModel
import app.network.ErrorHandler
import app.alrimex.CountryCurrencyInitializer
import app.alrimex.SubmitEnabledTriggerA
import app.alrimex.SubmitEnabledTriggerB
import app.alrimex.SubmitEnabledTriggerC
import app.alrimex.SubmitEnabledTriggerD
import app.alrimex.SubmitEnabledTriggerE
import app.alrimex.InitialLoadErrorHandler
import app.alrimex.SubmitEnabledUpdater
import app.persona.PersonaRepository
import app.links.LinkHost
import com.cydador.android.features.padoqcreation.CydadorCreationViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * The first two parameters are used only during construction, by the base class and the initial
 * load. The rest are kept as properties.
 */
class AlriMexViewModel internal constructor(
    viewClickTransformer: LinkHost,
    personaEditTransformer: SourceSelector,
    val paymentMethodsEndpoint: PersonaRepository,
    val errorHandler: ErrorHandler,
    internal val walletApiTransformer: SourceSelector,
    internal val paymentMethodPostTransformer: SourceSelector,
    internal val paymentAccountsEndpoint: RepositoryHolder,
    internal val scheduler: RecordSource
) : RxViewModel(viewClickTransformer) {

    /**
     * submitState starts with no value, and the activity's null-safe check treats that as not
     * submitting.
     */
    data class SubmitState(val isSubmitting: Boolean = false,
                           val isDone: Boolean = false,
                           val wallet: OfferRecord? = null,
                           val failure: Throwable? = null) {
        /**
         * toString returns a fixed literal and ignores all four fields, so logging a state never
         * prints the wallet or failure.
         */
        override fun toString() = "\u2588\u2588"
    }

    /**
     * -1 means no option has been chosen yet. Both indexes must be set to valid positions in
     * countryOptions before a submit reads them.
     */
    var firstOptionIndex: Int = -1
    var secondOptionIndex: Int = -1
    /**
     * The activity sends the first element of each pair, and formatFullName shows both elements.
     */
    lateinit var countryOptions: List<Pair<String, String>>

    // Form inputs
    /** First name text */
    var firstName: String = ""
    /** Last name text */
    var surname: String = ""
    /** Email text */
    var email: String = ""
    /** Wallet name */
    var walletName: String = ""
    /** Date of birth */
    var birthDate: LocalDate? = null

    // Field validation values
    val firstNameValid = MutableLiveData<Boolean>()
    val surnameValid = MutableLiveData<Boolean>()
    val emailValid = MutableLiveData<Boolean>()
    val birthDateText = MutableLiveData<String>()
    val walletNameValid = MutableLiveData<Boolean>()
    val formValid = MediatorLiveData<Boolean>()
    val creationState = MutableLiveData<ScreenState>()
    val submitState = MutableLiveData<SubmitState>()



    data class ScreenState(val loading: Boolean = false,
                           val items: List<Pair<String, String>>? = null,
                           val error: Throwable? = null) {
        override fun toString() = "\u2588\u2588"
    }

    /**
     * Carries no message or cause of its own.
     */
    class WalletCreationError : Exception()

    /**
     * Read at submit for its currencyCode. Because it is lateinit, reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currency: CurrencyOption

    /** List of currencies for dropdowns */
    val currencies: List<CurrencyOption>

    /**
     * Pads the day to two digits, spells out the month in the default locale, and uses a
     * four-digit year.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")

    init {
        formValid.apply {
            // The form is only valid when all fields are valid
            val formObserverMapper = SubmitEnabledUpdater(formValid, this@AlriMexViewModel)
            addSource(firstNameValid, SubmitEnabledTriggerA(formObserverMapper))
            addSource(surnameValid, SubmitEnabledTriggerB(formObserverMapper))
            addSource(emailValid, SubmitEnabledTriggerC(formObserverMapper))
            addSource(birthDateText, SubmitEnabledTriggerD(formObserverMapper))
            addSource(walletNameValid, SubmitEnabledTriggerE(formObserverMapper))
        }
        // currencies is a val assigned here rather than at its declaration, and the list is fixed
        // to these three options in this order.
        this.currencies = listOf(CurrencyOption.GBP, CurrencyOption.EUR, CurrencyOption.USD)
        // postValue delivers the value on the main thread, whichever thread builds the view model.
        creationState.postValue(ScreenState(true))
        // The subscription is kept in disposables together with the submit subscriptions the
        // activity adds.
        disposables.add(personaEditTransformer.resolve()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = InitialLoadErrorHandler(this),
                onSuccess = CountryCurrencyInitializer(this)
            ))
    }

    /**
     * birthDate is assigned before birthDateText so that anything reacting to the text, including
     * formValid's date trigger, already sees the new date. Setting value is synchronous and must
     * happen on the main thread.
     */
    fun updateDate(date: LocalDate) {
        birthDate = date
        birthDateText.value = date.format(dateFormatter)
    }

    /**
     * Passes its eight stored dependencies unchanged to a new AlriMexViewModel on each create.
     * ViewModelProvider calls create only when no instance is stored for the owner yet.
     */
    class Factory internal constructor(val viewClickTransformer: LinkHost,
                  internal val personaEditTransformer: SourceSelector,
                  val paymentMethodsEndpoint: PersonaRepository,
                  val errorHandler: ErrorHandler,
                  internal val walletApiTransformer: SourceSelector,
                  internal val paymentMethodPostTransformer: SourceSelector,
                  internal val paymentAccountsEndpoint: RepositoryHolder,
                  internal val scheduler: RecordSource
    ) : CydadorCreationViewModel.Factory() {
        /**
         * modelClass is ignored: this always builds a AlriMexViewModel, and the cast fails
         * for any other requested class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AlriMexViewModel(
                viewClickTransformer,
                personaEditTransformer,
                paymentMethodsEndpoint,
                errorHandler,
                walletApiTransformer,
                paymentMethodPostTransformer,
                paymentAccountsEndpoint,
                scheduler
            ) as T
        }
    }

}
