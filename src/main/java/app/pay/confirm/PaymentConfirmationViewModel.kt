/*
 * Drives a payment confirmation screen: it works out the amount due from the chosen configuration,
 * loads wallet data for MangoPay setups, and submits either a direct transfer or a purchase built
 * from the summary. The init block picks a path by the Choice subtype, fills summary and
 * walletState, and starts background loads whose handler objects push results back through the
 * event channels. payDirect checks the request against the wallet, then either calls
 * requestPayment or sends a transfer, while pollPostReply re-reads a post's replies with growing
 * delays until a matching ticket settles or the attempts run out. Every subscription is added to
 * disposables, and walletState must already hold a WalletState before payDirect, observeWallet or
 * updateState read it.
 */
package app.pay.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import api.CatalogApi
import app.billing.LookupRequest
import app.billing.QueryDispatcher
import app.booking2.OfferRecord
import app.booking2.CommonUtils
import events.EventChannel
import app.model6.Choice
import app.model6.Choice.ExtendedChoice
import app.model6.Choice.KindChoice
import app.model6.Detail
import app.model6.Transaction
import app.model6.Transaction.DetailedTransaction
import app.model6.Transaction.SimpleTransaction
import app.drawer.isNetworkError
import app.event.Ticket
import app.event.TicketStatus
import app.feedback.BaseViewModel
import app.cydador.repository.CydadorFallbackMapper
import app.cydador.repository.ServiceHolder
import logging.Logger
import payment.providers.PaymentProvider
import app.membership2.Role
import app.calendar.ModelConverters
import app.network.ErrorHandler
import app.payment.webview.HppViewModel
import app.data.PersonaRepository
import app.post2.PostCatalog
import app.post2.PostStateUseCase
import app.model12.Action
import app.model12.Event
import app.model12.Status2
import app.model12.SessionInfo
import app.model12.Transaction.Purchase
import app.question.mapping.toInfoItems
import reactive.SourceSelector
import rxutils.applyScheduler
import app.status2.Platform
import app.status2.ReservedRecord
import app.ui3.DraftScreen
import ids.RandomIds
import com.cydador.android.features.padoqcreation.CydadorCreationViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Choice is matched without an else branch in walletId, so KindChoice and ExtendedChoice are its
 * only subtypes, and each one gets its own setup in init.
 */
class PaymentConfirmationViewModel(
    private val configuration: Choice,
    personaRepository: PersonaRepository,
    analytics: ErrorHandler,
    val walletRepository: CatalogApi,
    private val paymentRepository: ServiceHolder,
    private val paymentGateway: LookupRequest,
    private val requestRepository: PostStateUseCase,
    private val transferApi: QueryDispatcher,
    val walletSync: DraftScreen,
    private val replyRepository: PostCatalog,
    private val feeRepository: SourceSelector
) : BaseViewModel(personaRepository, analytics) {
    /**
     * Null when the ExtendedChoice has no extra or the KindChoice detail has no title.
     */
    val walletId = when (configuration) {
        is KindChoice -> configuration.detail.title
        is ExtendedChoice -> configuration.extra?.id
    }
    /**
     * Each safe call in the chain turns a missing provider, config or currency list into false, so
     * only a GlobalPaymentsProvider that lists Platform.ANDROID enables it.
     */
    val androidPayEnabled =
        ((configuration as? ExtendedChoice)?.option as? PaymentProvider.GlobalPaymentsProvider)
            ?.config?.config?.currencies?.contains(Platform.ANDROID) == true
    var currency: String? = null
    /**
     * Held in major units and converted with majorToMinor wherever a request needs it, so it can
     * only change through updateAmount, which also refreshes hasFunds.
     */
    var amount = 0.0
        private set
    /**
     * Must be non-empty for a direct transfer, and it is sent as the first field of the
     * ReservedRecord.
     */
    var reference: String? = null
    // Summary
    val summary = MutableLiveData<Transaction>()
    /**
     * The cast widens summary so ConfirmationStateMapper can be applied, and the result is read as
     * ConfirmationData.
     */
    @Suppress("UNCHECKED_CAST")
    val summaryLabels = Transformations.map(summary as LiveData<Any>, ConfirmationStateMapper) as LiveData<ConfirmationData>
    // Commands
    val actionEvents = EventChannel<Command>()
    /**
     * Holds the loaded wallet, and payDirect, observeWallet and updateState all dereference its
     * value with !!.
     */
    val walletState = EventChannel<WalletState>()
    /**
     * Pending makes payDirect ignore repeat taps, and the Blocked, Succeeded and Failed values
     * report the outcome of the checks and of polling.
     */
    val paymentState = EventChannel<PaymentState?>()
    // Direct
    val directPaymentState = EventChannel<DirectPaymentState>()
    /**
     * Set only by updateAmount, and only once a wallet is loaded.
     */
    val hasFunds = EventChannel<Boolean>()

    init {
        if (configuration is ExtendedChoice) {
            // An ExtendedChoice without extra throws here, so one is required.
            val info = configuration.extra!!
            // A DetailedTransaction gives amount × size, and size must be non-null. Any other
            // Transaction subtype throws.
            val total: Double = when (info) {
                is DetailedTransaction -> info.amount * info.size!!
                is SimpleTransaction -> {
                    val extras = info.extras
                    if (extras != null) {
                        // The extras are summed before conversion, for example 250×2 + 100×1 =
                        // 600, and the currency code of the transaction picks the conversion.
                        ModelConverters.currencyMinorToMajor(extras.map { it.unitPrice * it.quantity }.sum(),
                            info.currency!!.currencyCode)
                    } else {
                        // Without extras, the transaction's own amount is used unchanged.
                        info.amount
                    }
                }
                else -> throw IllegalStateException("Unable to calculate total price")
            }
            // If no wallet is loaded yet, this only stores the amount and leaves hasFunds alone.
            updateAmount(total)
            summary.value = info
            if (configuration.option is PaymentProvider.MangoPayProvider) {
                // Seeds an empty state so that the later copy calls on walletState.value have
                // something to copy.
                walletState.value = WalletState()
                // Runs the TREASURER-role request for this transaction id, falls back through
                // CydadorFallbackMapper, and hands the outcome to the treasurer handlers.
                paymentRepository.service.patchContent(info.id!!, Role.TREASURER)
                    .flatMap(CydadorFallbackMapper(paymentRepository, info.id!!))
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = TreasurerErrorHandler(this),
                        onSuccess = TreasurerReceivedHandler(this)
                    ).let(disposables::add)
                val currencyCode = info.currency!!.currencyCode
                // A shared mutable flag that both WalletsLoader and WalletsReceivedHandler
                // receive, so they see the same loading state across the chain.
                val isLoading = Ref.BooleanRef()
                isLoading.element = true
                // Searches wallets by the transaction's currency, then hands the results to
                // WalletsLoader, with errors going to WalletsErrorHandler.
                applyScheduler(store, walletRepository.searchProducts(currencyCode).subscribeOn(Schedulers.io()))
                    .flatMap(WalletsLoader(this, isLoading, currencyCode))
                    .subscribeBy(
                        onError = WalletsErrorHandler(this),
                        onSuccess = WalletsReceivedHandler(this, isLoading)
                    ).let(disposables::add)
            }
        } else if (configuration is KindChoice) {
            // A KindChoice loads its data by the detail's title, which must be non-null, and
            // starts through ActivePaymentStarter, while errors go to PaymentConfigErrorHandler.
            feeRepository.load<Any>(configuration.detail.title!!)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    PaymentConfigErrorHandler(this),
                    ActivePaymentStarter(this, configuration.detail)
                ).let(disposables::add)
        }
    }

    /**
     * The checks run in order and the first match wins: funds first, so with amount 12.5 against a
     * wallet of 10.0 the result is InsufficientFunds even when summary is set.
     */
    fun payDirect() {
        when (paymentState.value) {
            is PaymentState.Pending -> Logger.debug("Already conducting a payment")
            else -> when {
                // Needs a loaded wallet, because both !! operators throw before any payment is
                // started.
                amount > walletState.value!!.wallet!!.amount ->
                    paymentState.value = PaymentState.Blocked.InsufficientFunds
                // When a summary exists, the amount and note checks below are skipped. init sets
                // summary for every ExtendedChoice.
                summary.value != null -> requestPayment(null, null)
                // Both zero and negative amounts are rejected.
                amount <= 0 -> paymentState.value = PaymentState.Blocked.InvalidAmount
                reference.isNullOrEmpty() -> paymentState.value = PaymentState.Blocked.MissingNote
                else -> (directPaymentState.value as DirectPaymentState.Available)
                    .method!!.let { payment ->
                        val offer = walletState.value!!.wallet!!
                        // Only reached when directPaymentState is Available and has a method, or
                        // the cast and !! throw. The amount is sent in minor units of the wallet's
                        // currency, and PaymentLoadingConsumer runs on subscribe.
                        transferApi.source.reportPost(
                            accountHeader = payment.title!!,
                            authHeader = ReservedRecord(
                                first = reference,
                                second = payment.url,
                                third = offer.currency,
                                count = ModelConverters.majorToMinor(amount, offer.currency!!)
                            )
                        ).doOnSubscribe(PaymentLoadingConsumer(this))
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(
                                DirectPaymentErrorHandler(this),
                                PaymentReadyAction(this)
                            ).let(disposables::add)
                    }
            }
        }
    }

    /**
     * result and errorMessage only matter for a SimpleTransaction, where they decide the event
     * attached to the purchase.
     */
    fun requestPayment(
        result: HppViewModel.HppResult.HppResultData?,
        errorMessage: String?
    ) {
        val details = summary.value
        // A null or unknown summary reaches the else branch and throws, so the code below always
        // has details.
        val future = when (details) {
            is DetailedTransaction -> {
                // This branch charges the view model's amount, which updateAmount may have
                // changed, converted to minor units.
                val purchase = Purchase.SubscriptionPurchase(
                    details.id,
                    details.code,
                    details.count,
                    false,
                    details.reference,
                    details.address?.toModel(),
                    ModelConverters.majorToMinor(amount, details.currency!!.currencyCode),
                    details.currency,
                    details.active,
                    details.createdAt,
                    details.updatedAt,
                    details.size,
                    details.items?.toInfoItems(),
                    details.note
                )
                requestRepository.observeState(purchase, true)
            }
            is SimpleTransaction -> {
                // Unlike the subscription branch, this charges the transaction's own amount rather
                // than the view model's amount.
                val payment = Purchase.CardPurchase(
                    details.id,
                    details.code,
                    details.count,
                    false,
                    details.reference,
                    details.address?.toModel(),
                    details.mode,
                    ModelConverters.majorToMinor(details.amount, details.currency!!.currencyCode),
                    details.currency,
                    details.items?.toInfoItems(),
                    details.extras?.map { entry ->
                        SessionInfo(
                            entry.name,
                            entry.quantity,
                            entry.sku,
                            entry.unitPrice
                        )
                    },
                    when {
                        // A Notice is sent when either value is present, and Dismissed when both
                        // are null.
                        result != null || errorMessage != null -> Event.Notice(
                            // Falls back to a random payer reference when the result carries none
                            result?.payerRef
                                ?: RandomIds.generate(
                                    SecureRandom(),
                                    "0123456789ABCDEFGHJKLMNPQRSTVXYZ".toCharArray(),
                                    8
                                ),
                            currency,
                            null,
                            result?.merchantId,
                            when {
                                // A result yields Action.Details. Otherwise only errorMessage was
                                // given, and it becomes an Action.Failure.
                                result != null -> Action.Details(
                                    result.orderId,
                                    result.timestamp,
                                    result.amount,
                                    result.sha1Hash,
                                    null
                                )
                                else -> Action.Failure(Status2.Empty, errorMessage)
                            }
                        )
                        else -> Event.Dismissed
                    }
                )
                // enabled is false unless the configuration is an ExtendedChoice whose enabled
                // flag is true.
                paymentGateway.repository.sendReply(
                    query = payment,
                    enabled = (configuration as? ExtendedChoice)?.enabled == true
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Casting requires an ExtendedChoice, so a KindChoice configuration throws here. The flag
        // is true only for MangoPay and decides what ConditionalResetConsumer does on success.
        val feedback =
            (configuration as ExtendedChoice).option is PaymentProvider.MangoPayProvider
        // ResultConsumer runs on subscribe, and on success the transaction's code, which must be
        // non-null, and its count go to PaymentRequestCompletion.
        applyScheduler(store, future.subscribeOn(Schedulers.io()))
            .doOnSubscribe(ResultConsumer(this))
            .doOnSuccess(ConditionalResetConsumer(this, feedback))
            .subscribeBy(
                onError = PaymentRequestErrorHandler(this),
                onSuccess = PaymentRequestCompletion(
                    this, details.code!!, details.count
                )
            ).let(disposables::add)
    }

    /**
     * Starting from iteration 1, it makes at most five attempts with delays of 2, 2, 4, 6 and 8
     * seconds, about 22 seconds in all.
     */
    fun pollPostReply(
        iteration: Int,
        groupId: String,
        postId: String,
        size: Int,
        cursor: String?
    ) {
        // Retries with the next iteration, and after the fifth attempt gives up with NetworkError.
        fun repeat() {
            when {
                iteration < 5 -> pollPostReply(
                    iteration + 1, groupId, postId, size, cursor
                )
                else -> paymentState.postValue(PaymentState.Failed.NetworkError)
            }
        }
        // Iterations 1 and 2 both wait 2 seconds, and from there the wait grows by 2 seconds per
        // step.
        val delay = when (iteration) {
            1 -> 2
            else -> (iteration - 1) * 2
        }.toLong()
        // The chain has no observeOn, so results arrive off the main thread, which is why every
        // outcome uses postValue.
        Single.timer(delay, TimeUnit.SECONDS, Schedulers.computation())
            .flatMap {
                // The cursor is not passed as the page cursor here. FirstMatchFinder uses it
                // through PredicateHolder to pick the reply.
                replyRepository.repository
                    .getReplies(groupId, postId, size, null)
                    .map(FirstMatchFinder<List<Ticket>, Ticket>(PredicateHolder(cursor)))
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Logger.e(it, "Failed to get post reply")
                    logger.report(it)
                    when {
                        // Only network errors are retried. Every other error ends polling at once.
                        it.isNetworkError() -> repeat()
                        // An error of this type from the lookup is reported as Succeeded.NotFound
                        // rather than as a failure.
                        it is NoSuchElementException ->
                            paymentState.postValue(PaymentState.Succeeded.NotFound)
                        else -> paymentState.postValue(PaymentState.Failed.NetworkError)
                    }
                },
                onSuccess = { ticket ->
                    when (ticket.status) {
                        // Any status other than OPEN or CLOSED keeps polling through repeat.
                        TicketStatus.OPEN -> paymentState.postValue(PaymentState.Succeeded.Open)
                        TicketStatus.CLOSED -> paymentState.postValue(PaymentState.Failed.Closed)
                        else -> repeat()
                    }
                }
            ).let(disposables::add)
    }

    fun updateAmount(value: Double) {
        amount = value
        // For example, a wallet holding 20.0 and a value of 20.0 sets hasFunds to true, since
        // equality counts as enough.
        walletState.value?.wallet?.let { wallet ->
            hasFunds.value = wallet.amount >= value
        }
    }

    /**
     * Requires walletState to be already seeded, because its value is read with !!.
     */
    fun observeWallet(
        details: OfferRecord,
        synchronise: Boolean,
        showFeatured: Boolean
    ) {
        // Shows the given record at once, before any remote data arrives.
        walletState.value = walletState.value!!.copy(wallet = details)
        val wallet =
            when {
                // The featured product path ignores details.id, while the other path requires it
                // to be non-null.
                showFeatured -> walletRepository.getFeaturedProduct()
                else -> walletRepository.getProductById(details.id!!)
            }
        // Listen to the wallet displayed
        wallet.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Logger.e(it, "Failed to observe wallet: $details")
                    logger.report(it)
                },
                onNext = {
                    Logger.debug("Observed wallet received: $it")
                    walletState.value = walletState.value!!.copy(wallet = CommonUtils.toOfferRecord(it))
                }
            ).let(disposables::add)
        // Sync wallets
        if (synchronise) {
            // Only failures are observed, since ignoreElement discards the list, so success leaves
            // no trace here.
            walletRepository.listAllProducts()
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Logger.e(it, "Failed to synchronise wallets")
                        logger.report(it)
                    }
                ).let(disposables::add)
        }
    }

    /**
     * Each field defaults to null, so a Command can carry details, a confirmation flag, or
     * neither.
     */
    data class Command constructor(
        val details: Details? = null,
        val confirmed: Boolean? = null
    )

    data class Details constructor(
        val reference: String?,
        val memo: String?,
        val highPriority: Boolean = true
    )

    /**
     * The type summaryLabels is cast to, produced by ConfirmationStateMapper from the summary.
     */
    data class ConfirmationData constructor(
        val reference: String?,
        val currency: String?,
        val label: String?
    )

    /**
     * Immutable, so each change is made through copy on the current value.
     */
    data class WalletState(
        val wallet: OfferRecord? = null,
        val loading: Boolean? = null,
        val error: Throwable? = null
    )

    /** What FirstMatchFinder looks for among the post's replies: the id of the reply the payment sent (the poll's cursor). */
    class PredicateHolder(val walletId: String?)

    /**
     * payDirect sets the Blocked values, pollPostReply sets Succeeded and Failed, and Pending
     * suppresses new direct payments.
     */
    sealed class PaymentState {
        object Pending : PaymentState()
        sealed class Succeeded : PaymentState() {
            object Open : Succeeded()
            object NotFound : Succeeded()
            data class Unexpected constructor(val cause: Throwable?) : Succeeded()
        }
        sealed class Failed : PaymentState() {
            object NetworkError : Failed()
            object Closed : Failed()
        }
        sealed class Blocked : PaymentState() {
            object InsufficientFunds : Blocked()
            object MissingNote : Blocked()
            object InvalidAmount : Blocked()
        }
    }

    /**
     * payDirect's direct transfer path needs Available with a non-null method, and any other state
     * makes its cast throw.
     */
    sealed class DirectPaymentState {
        object Unset : DirectPaymentState()
        object Unavailable : DirectPaymentState()
        data class Available constructor(val method: Detail?) : DirectPaymentState()
    }

    /**
     * Stores the same eleven dependencies the view model takes and passes them through unchanged.
     */
    class PaymentConfirmationViewModelFactory constructor(
        private val configuration: Choice,
        private val dependencies: PersonaRepository,
        private val analytics: ErrorHandler,
        private val walletRepository: CatalogApi,
        private val paymentRepository: ServiceHolder,
        private val paymentGateway: LookupRequest,
        private val requestRepository: PostStateUseCase,
        private val transferApi: QueryDispatcher,
        private val walletSync: DraftScreen,
        private val replyRepository: PostCatalog,
        private val feeRepository: SourceSelector
    ) : CydadorCreationViewModel.Factory() {
        /**
         * Returns a PaymentConfirmationViewModel whatever modelClass asks for, through an
         * unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PaymentConfirmationViewModel(
                configuration,
                dependencies,
                analytics,
                walletRepository,
                paymentRepository,
                paymentGateway,
                requestRepository,
                transferApi,
                walletSync,
                replyRepository,
                feeRepository
            ) as T
    }

    companion object {
        @JvmStatic
        fun updateState(
            viewModel: PaymentConfirmationViewModel,
            state: EventChannel<WalletState>
        ) {
            // Copies the given channel's value, not the view model's own, and marks it as loading.
            // That value must be non-null.
            viewModel.walletState.value = state.value!!.copy(loading = true)
        }
    }
}
