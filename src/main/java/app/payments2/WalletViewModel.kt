/*
 * Drives the wallet screen's sync state by wiring several Rx sources into one SyncState stream.
 * The init block emits a starting state with syncing set, subscribes to wallet, account, update,
 * product and upload-state streams, and then calls start(). start() resolves the payment account
 * and then calls syncWallet() and syncTransactions(). Each of those reads the current value from
 * stateStore, copies it with one sub-state changed, recomputes syncing from the other two
 * sub-states and emits the result. Factory builds the view model from the same eleven
 * dependencies.
 */
package app.payments2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing.ConfigHolder
import app.billing.ConfiguredCache
import app.billing.RecordSource
import app.billing.SourceSelector
import app.billing.StatusSource
import app.booking2.OfferRecord
import app.data.RxViewModel
import app.links.LinkHost
import app.network.ErrorHandler
import app.status2.Quadruple
import app.ui3.AttachmentUploader
import app.persona.PersonaRepository
import io.reactivex.rxkotlin.subscribeBy
import jumps.ContinueSignal
import logging.Logger
import rxjava.ext.subscribeCompletableBy
import rxjava.ext.subscribeFlowableBy
import rxjava.ext.subscribeMaybeBy
import rxjava.ext.subscribeObservableBy
import rxjava.ext.subscribeSingleBy
import rxutils.applyScheduler
import events.EventChannel

internal class WalletViewModel(
    context: LinkHost,
    val errorHandler: ErrorHandler,
    val schedulers: PersonaRepository,
    walletSource: StatusSource,
    val walletAccountSource: StatusSource,
    val paymentAccountSource: SourceSelector,
    val activeWalletSource: RecordSource,
    val walletUpdates: RecordSource,
    val transactionSource: ConfiguredCache,
    val paymentAccountsSource: ConfigHolder,
    val walletSyncSource: AttachmentUploader,
) : RxViewModel(context) {

    /**
     * Immutable snapshot of the screen; every update builds a new instance with copy and emits it,
     * so observers never see a half-changed state.
     */
    data class SyncState(
        val syncing: Boolean = false,
        val walletState: WalletState = WalletState(),
        val accountState: AccountState = AccountState(),
        val transactionsState: TransactionsState = TransactionsState(),
    ) {

        data class WalletState(
            val wallet: Quadruple? = null,
            val inProgress: Boolean = false,
            val syncError: Throwable? = null,
            val synced: Boolean = false,
            val failure: Throwable? = null
        ) {
            /**
             * Because && binds tighter than ||, this is synced || (failure != null && inProgress);
             * for example, synced=false with a failure and inProgress=false gives false.
             */
            fun isReady(): Boolean = synced || failure != null && inProgress

            override fun toString(): String = "██"
        }

        data class AccountState(
            val account: OfferRecord? = null,
            val loading: Boolean = false,
            val error: Throwable? = null
        ) {
            /**
             * A stored error counts as loading here, so an errored sub-state reads as true just
             * like one with loading set.
             */
            fun isLoading(): Boolean = loading || error != null

            override fun toString(): String = "██"
        }

        data class TransactionsState(
            val transactions: List<PaymentAccountItem>? = null,
            val loading: Boolean = false,
            val error: Throwable? = null
        ) {
            fun isLoading(): Boolean = loading || error != null

            override fun toString(): String = "██"
        }
    }

    /**
     * Holds the current SyncState; syncWallet and syncTransactions read it with value() and emit a
     * modified copy, so the last emit wins.
     */
    val stateStore: EventChannel<SyncState> = EventChannel()

    init {
        // Emitted before any subscription, so the first state observers see has syncing=true and
        // default sub-states.
        stateStore.emit(SyncState(syncing = true))
        walletSyncSource.cancelUpload()
        // firstElement turns the stream into a Maybe of its first value; subscribeBy takes
        // handlers in the order onError, onComplete (empty stream), onSuccess.
        walletSource.statusFlow()
            .firstElement()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribeBy(
                PaymentsErrorHandler(this),
                PaymentsRetryHandler(this),
                PaymentAccountLoadedHandler(this)
            )
        // Errors are logged and passed to errorHandler; each new value goes to
        // NewPaymentAccountHandler for as long as the subscription in disposables lives.
        disposables.add(walletAccountSource.statusFlow()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribeBy(
                {
                    Logger.error(it, "Failed to observe active payment account")
                    errorHandler.handle(it)
                },
                onNext = NewPaymentAccountHandler(this)
            ))
        disposables.add(walletUpdates.records()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribeBy(
                ActiveWalletErrorHandler(this),
                onNext = ActiveWalletChangeHandler(this)
            ))
        disposables.add(paymentAccountsSource.source.getTopProducts()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribeBy(
                ActiveWalletErrorLogger(this),
                onNext = WalletsReceivedHandler(this)
            ))
        // The !! throws if observeUploadState() returns null. Unlike the other streams there is no
        // observeOn, so ToggleFlagHandler is not moved to the main scheduler.
        disposables
            .add(
                walletSyncSource.observeUploadState()!!
                    .subscribeOn(schedulers.io)
                    .subscribeObservableBy(
                        onNext = ToggleFlagHandler(this)
                    )
            )
        // Runs last, after every subscription above is in place.
        start()
    }

    /**
     * A failure is stored in accountState.error, and a success sets accountState.loading.
     * ContinueSignal errors skip logging and errorHandler but are still written to state.
     */
    fun syncWallet() {
        activeWalletSource.recordList()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribeSingleBy(
                onError = {
                    if (it !is ContinueSignal) {
                        Logger.error(it, "Failed to synchronise active wallet")
                        errorHandler.handle(it)
                    }
                    stateStore.emit(
                        stateStore.value().let { old ->
                            old.copy(
                                syncing = !old.walletState.isReady() || !old.transactionsState.isLoading(),
                                accountState = old.accountState.copy(
                                    error = it
                                )
                            )
                        }
                    )
                },
                onSuccess = {
                    Logger.info("Wallet synchronised")
                    stateStore.emit(
                        stateStore.value().let {
                            // Example: walletState with synced=true and transactionsState with
                            // loading=true give syncing = false || false = false; if
                            // transactionsState has neither loading nor an error, syncing becomes
                            // true.
                            it.copy(
                                syncing = !it.walletState.isReady() || !it.transactionsState.isLoading(),
                                accountState = it.accountState.copy(loading = true)
                            )
                        }
                    )
                }
            )
    }

    /**
     * Same pattern for the transaction catalog: a completion sets transactionsState.loading, an
     * error is stored in transactionsState.error, and syncing is recomputed from wallet readiness
     * and accountState.isLoading().
     */
    fun syncTransactions() {
        disposables.add(
            transactionSource.source.clearCatalog()
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.main)
                .subscribeBy(
                    onError = {
                        if (it !is ContinueSignal) {
                            Logger.error(it, "Transaction sync failure")
                            errorHandler.handle(it)
                        }
                        stateStore.emit(
                            stateStore.value().let { old ->
                                old.copy(
                                    syncing = !old.walletState.isReady() || !old.accountState.isLoading(),
                                    transactionsState = old.transactionsState.copy(error = it)
                                )
                            }
                        )
                    },
                    onComplete = {
                        stateStore.emit(
                            stateStore.value().let {
                                it.copy(
                                    syncing = !it.walletState.isReady() || !it.accountState.isLoading(),
                                    transactionsState = it.transactionsState.copy(loading = true)
                                )
                            }
                        )
                    }
                )
        )
    }

    /**
     * The resolved value is cast to Quadruple, so a value of any other type reaches
     * PaymentAccountSyncErrorHandler as a ClassCastException.
     */
    fun start() {
        applyScheduler(
            schedulers,
            paymentAccountSource.resolve().cast(Quadruple::class.java)
                .subscribeOn(schedulers.io)
        )
            .subscribeSingleBy(
                PaymentAccountSyncErrorHandler(this),
                PaymentAccountSyncedHandler(this)
            )
        // These start straight after the resolve is subscribed and do not wait for its result, so
        // the three requests run concurrently.
        syncWallet()
        syncTransactions()
    }

    /**
     * Keeps the constructor dependencies so the platform can build the view model through
     * ViewModelProvider.
     */
    class Factory(
        val context: LinkHost,
        val errorHandler: ErrorHandler,
        val schedulers: PersonaRepository,
        val walletSource: StatusSource,
        val walletAccountSource: StatusSource,
        val paymentAccountSource: SourceSelector,
        val activeWalletSource: RecordSource,
        val walletUpdates: RecordSource,
        val transactionSource: ConfiguredCache,
        val paymentAccountsSource: ConfigHolder,
        val walletSyncSource: AttachmentUploader,
    ) : ViewModelProvider.Factory {

        /**
         * Returns a new WalletViewModel whatever modelClass is requested; the cast to T is
         * unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            WalletViewModel(
                context,
                errorHandler,
                schedulers,
                walletSource,
                walletAccountSource,
                paymentAccountSource,
                activeWalletSource,
                walletUpdates,
                transactionSource,
                paymentAccountsSource,
                walletSyncSource,
            ) as T
    }
}
