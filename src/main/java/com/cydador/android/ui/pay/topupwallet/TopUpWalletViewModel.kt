/*
 * Holds the top-up screen's state and loads the active payment card for it. loadActiveCard asks
 * activeCardProvider for the card, keeps it in activeCardState only when it passes
 * updateActiveCard's checks, derives hasCardState from it, and then always starts a second request
 * on cardGateway. The activity writes walletState, topUpState, loadingState and amount directly
 * and runs the payment and sync chains with the gateways and disposables exposed here. The state
 * classes print a fixed string instead of their fields.
 */
package com.cydador.android.ui.pay.topupwallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.links.LinkHost
import events.EventChannel
import logging.Logger
import app.mapper.toRoute
import app.booking2.OfferRecord
import app.booking2.Route
import app.booking2.TextPair
import app.topupwallet.observers.RefreshErrorHandler
import app.topupwallet.observers.ProcessResultHandler
import app.billing.ErrorMapper
import app.billing.SuccessMapper
import app.billing.RepositoryHolder
import app.billing.StoreHolder
import app.billing.PaymentResponse
import app.billing.RecordSource
import app.status2.ProviderRecord
import app.status2.ValidationResult
import app.ui3.AttachmentUploader
import app.data.RxViewModel

/**
 * Built only through ViewModelFactory; context goes to RxViewModel, and the gateways are internal
 * so that only this module's activity and handlers use them.
 */
class TopUpWalletViewModel internal constructor(
    context: LinkHost,
    internal val cardGateway: StoreHolder,
    internal val paymentGateway: StoreHolder,
    internal val walletGateway: RepositoryHolder,
    val errorReporter: ErrorHandler,
    val accountProvider: AttachmentUploader,
    internal val activeCardProvider: PaymentResponse,
    internal val userStream: RecordSource
) : RxViewModel(context) {
    val walletState = EventChannel<WalletResult>()
    val topUpState = EventChannel<ViewState>()
    val loadingState = EventChannel<LoadingState>()
    val activeCardState = EventChannel<CardState>()
    /**
     * Set only by updateHasCardState, so it always follows the latest activeCardState.
     */
    val hasCardState = MutableLiveData<Boolean>()
    val pageRefresh = MutableLiveData<Unit>()
    /**
     * Start amount before the user edits the input, which passes the activity's 10.0 minimum.
     */
    var amount: Double = 20.00

    init {
        // Starts a card load as soon as the model is created; the activity requests it again in
        // onCreate and on each resume.
        loadActiveCard()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Cards & Payments
    ///////////////////////////////////////////////////////////////////////////

    fun loadActiveCard() {
        // Any error before onErrorReturn, including one thrown by SuccessMapper, becomes a value
        // from ErrorMapper, so onSuccess also receives mapped failures.
        disposables += activeCardProvider.response.getDefaultCurrency()
            .map(SuccessMapper)
            .onErrorReturn(ErrorMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success, error or disposal, so the cardGateway request
                // starts each time loadActiveCard finishes, with its result going to
                // ProcessResultHandler or RefreshErrorHandler.
                disposables += cardGateway.source.getDefaultCurrency()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = RefreshErrorHandler(this),
                        onSuccess = ProcessResultHandler(this)
                    )
            }
            .subscribeBy(
                onError = {
                    Logger.e(it, "Failed to get active card state")
                    errorReporter.handle(it)
                    activeCardState.value = TopUpWalletViewModel.CardState(card = null)
                },
                onSuccess = {
                    Logger.d("Retrieved active payment card state: $it")
                    updateActiveCard(it.invoice)
                })
    }

    fun updateHasCardState() {
        // True only when a kept card exists; a missing or rejected card gives false.
        hasCardState.value = activeCardState.value?.card != null
    }

    fun updateActiveCard(it: ProviderRecord?) {
        // Keep the card only if it is valid and in the wallet's currency
        val cardState = TopUpWalletViewModel.CardState(
            card = it?.toRoute().takeIf {
                // A card is kept only when it is present, not INVALID and in the wallet's
                // currency; otherwise the state holds null. If walletState has no value yet, the
                // currency is treated as null.
                it != null
                        && it.proxy != ValidationResult.INVALID
                        && it.fragment == walletState.value?.wallet?.currency
            }
        )
        // activeCardState must be set before updateHasCardState, which reads it; for example, a
        // valid card in another currency yields card = null and hasCardState false.
        activeCardState.value = cardState
        updateHasCardState()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Data holders
    ///////////////////////////////////////////////////////////////////////////

    enum class TopUpError {
        SOME_PROPERTIES_MISSING,
        USER_IS_NOT_AUTHORIZED,
        DOES_NOT_HAVE_ACCOUNT_WALLET_CARD,
        /**
         * Used for unexpected failures; showError has no branch for it.
         */
        SOMETHING_WENT_WRONG_TRY_AGAIN_LATER,
        VERIFICATION_FAILURE
    }

    /**
     * isLoading is true while an inactive wallet is being synced.
     */
    data class WalletResult(
        val isLoading: Boolean = false,
        val wallet: OfferRecord? = null,
        val error: Throwable? = null
    ) {
        /**
         * Returns a fixed string, so logging a state never prints the wallet or error.
         */
        override fun toString() = "██"
    }

    data class CardState(
        val isLoading: Boolean = false,
        val card: Route? = null
    ) {
        override fun toString() = "██"
    }

    /**
     * Drives topUpState; while isLoading is true, the submit button ignores taps.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val isAmountInvalid: Boolean = false,
        val card: TextPair? = null,
        val errorType: TopUpError? = null,
        val message: String? = null
    ) {
        override fun toString() = "██"
    }

    /**
     * Written from the activity's card-check result: true on RESULT_OK and false otherwise.
     */
    data class LoadingState(
        val isSuccess: Boolean = false
    ) {
        override fun toString() = "██"
    }

    ///////////////////////////////////////////////////////////////////////////
    // Factory
    ///////////////////////////////////////////////////////////////////////////

    class ViewModelFactory internal constructor(
        val context: LinkHost,
        internal val cardGateway: StoreHolder,
        internal val paymentGateway: StoreHolder,
        internal val walletGateway: RepositoryHolder,
        val errorReporter: ErrorHandler,
        val accountProvider: AttachmentUploader,
        internal val activeCardProvider: PaymentResponse,
        internal val userStream: RecordSource
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // A new view model is returned whatever modelClass asks for; the unchecked cast means
            // a request for any other class fails only where the result is used.
            return TopUpWalletViewModel(
                context,
                cardGateway,
                paymentGateway,
                walletGateway,
                errorReporter,
                accountProvider,
                activeCardProvider,
                userStream
            ) as T
        }
    }
}
