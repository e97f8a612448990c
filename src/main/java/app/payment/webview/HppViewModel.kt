/*
 * Loads the user's profile, builds signed form fields for the provider's hosted payment page,
 * fetches that page and publishes the outcome as LiveData. The whole chain is started in init: the
 * profile load runs on the io scheduler, map builds the fields and their SHA-1 hash and records
 * lastRequest, and flatMap runs FrameFetchTask then FrameMapper. Results are switched to the main
 * thread and handed to ResultObserver, which sets state. The nested types model page states,
 * payment results and the sent request, and ViewModelFactory builds the model.
 */
package app.payment.webview

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import com.cydador.android.features.padoqcreation.CydadorCreationViewModel
import com.cydador.android.ui.pay.globalpayments.GlobalPaymentsActivity
import schedulers.Schedulers
import disposables.Subscription
import functions.Consumer
import persona.PersonaRepository
import app.hashing.Sha1Hasher
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import payment.providers.account
import payment.providers.cardButtonText
import payment.providers.hppUrl
import payment.providers.hppVersion
import payment.providers.paymentMethods
import payment.providers.productId
import payment.providers.responseUrl
import payment.providers.sharedSecret
import payment.providers.storedCardEnabled
import userops.ProfileQueryFactory
import logging.Logger
import ids.RandomIds
import kotlinx.android.parcel.Parcelize
import java.text.SimpleDateFormat
import java.util.Locale

class HppViewModel(
    val paymentArgs: GlobalPaymentsActivity.PaymentConfiguration,
    repository: PersonaRepository,
    errorHandler: ErrorHandler,
    profileQueryFactory: ProfileQueryFactory,
    val callbacks: PaymentResultParser
): BaseViewModel(repository, errorHandler) {

    /**
     * Exposed as read-only LiveData; only ResultObserver writes it, through a cast to
     * MutableLiveData.
     */
    val state: LiveData<HppState> = MutableLiveData<HppState>()

    /**
     * Written on the io thread inside map, before the page is fetched; stays null if the profile
     * has no referrer.
     */
    var lastRequest: HppRequest? = null

    init {
        val fetchTask = profileQueryFactory
            .load()
            .subscribeOn(Schedulers.io)
            .doOnSubscribe(ResultObserver(state as MutableLiveData<HppState>))
            .map { user ->
                val referrer= user.referrer ?: throw IllegalArgumentException("User must have payerId")

                val curTimeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                    .format(System.currentTimeMillis())

                val payConfig = paymentArgs.paymentProvider

                // The merchant id (toDomain stores it in apiSecret)
                val merchantID = payConfig.apiSecret.orEmpty()
                // Eight characters drawn from a 32-symbol alphabet, used as the order id.
                val orderId = RandomIds.generate(RandomIds.random, "0123456789ABCDEFGHJKLMNPQRSTVXYZ".toCharArray(), 8)
                // The same string is hashed and sent as AMOUNT, so both always agree.
                val amount = paymentArgs.amount.toString()
                val currency = paymentArgs.currency.currencyCode
                // Used only as the salt of the second hash and never put into the form fields.
                val merchantSecret = payConfig.sharedSecret

                //Create sha1 hash
                val tmpLhs = curTimeStamp + "." + merchantID + "." + orderId + "." + amount + "." + currency + "." + referrer + "."
                val tmpSha = Sha1Hasher.sha1Hex(tmpLhs)
                val finalSha = tmpSha + "." + merchantSecret
                val hashSha = Sha1Hasher.sha1Hex(finalSha)

                lastRequest = HppRequest(orderId, curTimeStamp, amount, referrer, hashSha)
                Logger.d("Setting sha1hash: $hashSha")
                // Optional provider values are added in apply only when non-null, so a missing
                // value leaves its key out instead of sending an empty string.
                mutableMapOf(
                    "HPPURL" to payConfig.hppUrl,
                    "TIMESTAMP" to curTimeStamp,
                    "MERCHANT_ID" to merchantID,
                    "AMOUNT" to amount,
                    "CURRENCY" to currency,
                    "ORDER_ID" to orderId,
                    "HPP_VERSION" to payConfig.hppVersion,
                    "MERCHANT_RESPONSE_URL" to payConfig.responseUrl,
                    "AUTO_SETTLE_FLAG" to "1",
                    "HPP_CHANNEL" to "ECOM",
                    "HPP_LANG" to "en",
                    "OFFER_SAVE_CARD" to "0",
                    "PAYER_EXIST" to "2",
                    "PAYER_REF" to referrer,
                    "PMT_REF" to "",
                    "SHA1HASH" to hashSha,
                    "HPP_POST_RESPONSE" to "null://null"
                ).apply {
                    payConfig.productId?.let { this["PROD_ID"] = it }
                    payConfig.account?.let { this["ACCOUNT"] = it }

                    // Either offers the referrer's stored cards or turns card storage off, never
                    // both.
                    if (payConfig.storedCardEnabled) this["HPP_SELECT_STORED_CARD"] = referrer
                    else this["CARD_STORAGE_ENABLE"] = "0"

                    paymentArgs.reference?.let { this["COMMENT1"] = it }
                    // An empty or null list adds no key; ["CARD", "PAYPAL"] becomes
                    // "cards|paypal".
                    payConfig.paymentMethods?.takeIf { methods -> methods.isNotEmpty() }?.let {
                        this["PM_METHODS"] = it.joinToString(separator = "|") { type ->
                            if (type == "CARD") "cards"
                            else type.toLowerCase(Locale.ROOT)
                        }
                    }
                    payConfig.cardButtonText?.let { this["CARD_PAYMENT_BUTTON"] = it }
                }
            }.flatMap { params ->
                val frameFetchTask = FrameFetchTask(this, params)
                // Subscribed inside flatMap on the io thread, so the blocking fetch stays off the
                // main thread.
                val frameFetchTaskObservable = Single.fromCallable(frameFetchTask)
                frameFetchTaskObservable.map(FrameMapper)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(state), ResultObserver(state))

        // The subscription is kept in the inherited disposables container.
        disposables.add(fetchTask)
    }

    sealed class HppState {

        data class Loaded(val url: String?): HppState()
        object Failed: HppState()
        object Completed: HppState()
    }

    /**
     * A single consumer serves three roles: it maps a page to Loaded, an error to Failed, and the
     * subscribe event to Completed. Any other value is ignored.
     */
    private class ResultObserver<T : Any>(private val liveState: MutableLiveData<HppState>): Consumer<T> {
        override fun accept(t: T) {
            when(t) {
                is HppState.Loaded -> liveState.value = t
                is Throwable -> {
                    Logger.e(t, "Failed to initialise")
                    liveState.value = HppState.Failed
                }
                is Subscription -> liveState.value = HppState.Completed
            }
        }
    }

    sealed class HppResult {

        @Parcelize
        data class HppResultData(val orderId: String?,
                                 val timestamp: String?,
                                 val amount: String?,
                                 val payerRef: String?,
                                 val sha1Hash: String?,
                                 val currency: String?,
                                 val merchantId: String?): HppResult(), Parcelable {
            /**
             * Replaces the data-class toString so the order, payer and hash fields do not appear
             * in the string form.
             */
            override fun toString(): String {
                return "██"
            }
        }

        sealed class Status: HppResult() {
            object Pending: Status()
            object Declined: Status()
            object Success: Status()
            object Cancelled: Status()
        }
    }

    data class HppRequest(
        val orderId: String?,
        val timestamp: String?,
        val amount: String?,
        val payerRef: String?,
        val sha1Hash: String?
    ) {
        /**
         * Like HppResultData, this hides the request fields, including the hash, from toString.
         */
        override fun toString(): String {
            return "██"
        }
    }

    class PaymentException: Throwable()

    /**
     * The arguments are passed by position in constructor order, so each one reaches the
     * HppViewModel parameter of the same type whatever its name here.
     */
    class ViewModelFactory(
        private val activity: GlobalPaymentsActivity.PaymentConfiguration,
        private val apiClient: PersonaRepository,
        private val repository: ErrorHandler,
        private val sessionManager: ProfileQueryFactory,
        private val navigator: PaymentResultParser
    ) : CydadorCreationViewModel.Factory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return HppViewModel(activity, apiClient, repository, sessionManager, navigator) as T
        }
    }
}
