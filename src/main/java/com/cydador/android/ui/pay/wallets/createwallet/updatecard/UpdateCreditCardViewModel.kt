/*
 * Holds the card screen's state as live data: the three typed fields and their validity flags, the
 * list of existing cards, the selected card and one-shot events. The init block starts loading
 * cards from the wallet source on the IO scheduler. It delivers them on the main thread to
 * CardsReceivedHandler, sends errors to ViewModelErrorHandler and keeps the subscription in
 * disposables. updateButtonState merges field validity, selection and loading state into
 * isFormValid, and selectCard feeds into it. Both use cases are exposed internally so the activity
 * can start create and update requests itself.
 */
package com.cydador.android.ui.pay.wallets.createwallet.updatecard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing.StoreHolder
import app.booking2.Route
import app.status2.ValidationResult
import converters.PostActionsConverter
import app.links.LinkHost
import rxjava.ext.subscribeObservableBy
import threading.SchedulerProvider
import updatecard.CardsReceivedHandler
import updatecard.ViewModelErrorHandler
import app.data.RxViewModel

class UpdateCreditCardViewModel internal constructor(
    baseDependencies: LinkHost,
    internal val createCardUseCase: StoreHolder,
    internal val updateCardUseCase: StoreHolder,
    walletRepository: PostActionsConverter) : RxViewModel(baseDependencies) {

    /**
     * The activity sets this from its intent in onCreate, and it is sent as the primary flag of a
     * new card.
     */
    var isCreated = false

    // ----------------- Current Currency Balance Section ------------------------------------------
    val selectedCurrency = s_2<String>()

    // ----------------- Add Card Section ----------------------------------------------------------
    val cardNumber = s_2<String>()
    val expiryDate = s_2<String>()
    val securityCode = s_2<String>()
    val isCardNumberValid = s_2<Boolean>()
    val isExpiryDateValid = s_2<Boolean>()
    val isSecurityCodeValid = s_2<Boolean>()

    val isFormValid = s_2<Boolean>()

    // ----------------- Card List Section ---------------------------------------------------------
    val cards = s_2<List<Route>>()
    /**
     * This starts as true, and updateButtonState never reports a valid form while it stays true.
     */
    val isLoadingCards = MutableLiveData(true)
    val refreshEvent = s_2<Unit>()

    // ----------------- Update Section ------------------------------------------------------------
    val isUpdating = MutableLiveData(false)
    val dismissEvent = s_2<Unit>()
    val errorEvent = s_2<ErrorReason>()
    /**
     * A null value means the typed form will be submitted, and a non-null card selects the update
     * path.
     */
    var selectedCard = s_2<Route>()
    var selectedIndex = s_2<Int>()

    var successEvent = s_2<Unit>()
    var cardSelectedEvent = s_2<Unit>()

    init {
        walletRepository.cards()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribeObservableBy(ViewModelErrorHandler(this), CardsReceivedHandler(this))
                .let { disposables.add(it) }
    }

    fun updateButtonState() {
        // When all three flags are true, the form is valid, successEvent fires and any selected
        // card is cleared, so a fully valid typed card overrides a picked one.
        var isFormValid = isCardNumberValid.value == true && isExpiryDateValid.value == true
                && isSecurityCodeValid.value == true

        if (isFormValid) {
            successEvent.value = Unit
            selectedCard.value = null
        }

        // A selected card alone also makes the form valid, even when the fields are empty.
        isFormValid = isFormValid || selectedCard.value != null

        // Whatever the form state, the result is true only once isLoadingCards is false, and it
        // starts as true.
        this.isFormValid.value = isFormValid && isLoadingCards.value == false
    }

    fun selectCard(card: Route): Boolean {
        // Invalid cards can't be selected
        if (card.proxy == ValidationResult.INVALID) {
            return false
        }

        // Selecting a card fires cardSelectedEvent, which the activity observes with
        // CardFormResetObserver, and then re-evaluates the button.
        selectedCard.value = card
        cardSelectedEvent.value = Unit
        updateButtonState()

        return true
    }

    class Factory internal constructor(
            val baseDependencies: LinkHost,
            internal val createCardUseCase: StoreHolder,
            internal val updateCardUseCase: StoreHolder,
            val walletRepository: PostActionsConverter
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored and this view model is always built, so the unchecked cast holds
         * only when UpdateCreditCardViewModel is the class requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return UpdateCreditCardViewModel(
                    baseDependencies = baseDependencies,
                    createCardUseCase = createCardUseCase,
                    updateCardUseCase = updateCardUseCase,
                    walletRepository = walletRepository
            ) as T
        }
    }

    /**
     * These are the reasons published through errorEvent and observed by the activity's
     * ErrorMessageObserver.
     */
    enum class ErrorReason {
        USER_NOT_HAVE_ACCOUNT, USER_IS_NOT_AUTHORIZED, INTERNAL_SERVER_ERROR,
        NO_CONNECTION_TO_PAYMENT_PROVIDER, INVALID_CARD_DETAILS,
        DOES_NOT_HAVE_ACCOUNT_WALLET_CARD
    }
}
