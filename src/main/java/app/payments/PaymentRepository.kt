/*
 * Implements CurrencyApi on top of PaymentCardApi, the card and account DAOs, and the
 * CardSyncAdapter in paymentCardStore. Remote calls go through mappers that turn an unsuccessful
 * HTTP response into a signal exception or HttpException and, where cards come back, sync them
 * into paymentCardStore before returning domain values. Card registration chains a token request
 * and two further stages that share one mutable holder, and account-wide methods start from
 * accountDao.getAll() and fan out per account.
 */
package app.payments

import api.CurrencyApi
import app.api.PaymentCardApi
import app.local.dao.PaymentAccountDao
import app.local.dao.PaymentDao
import app.models2.CurrencySetting
import app.models2.PaymentRequest
import app.status2.Address
import app.status2.ClientCredentials
import app.status2.PaymentStatus
import app.status2.ProviderRecord
import app.cydador.sync2.CardSyncAdapter
import app.cydador.sync2.CurrencyDiffer
import callables.Functions
import collections.CollectionUtils2
import com.cydador.android.data.api.responses.CurrenciesResponse
import com.cydador.android.data.api.responses.models.ApiPaymentCard
import com.cydador.android.data.api.responses.models.ApiTopUpWalletVerification
import com.cydador.android.data.local.data.model.payments.LocalPaymentAccount
import com.cydador.android.data.local.data.model.payments.toLocal
import completable.ResultSingleWrapper
import functions.Function
import jumps.BreakSignal
import jumps.ConflictSignal
import jumps.MessageSignal
import jumps.MissingSignal
import operators.ListObservable
import operators.SingleError
import io.reactivex.internal.operators.single.SingleFlatMap
import reactive.ApiRequest
import reactive.Flowable
import reactive.Single2
import kotlin.jvm.internal.Ref.ObjectRef
import retrofit2.HttpException
import retrofit2.Response
import java.util.Currency

class PaymentRepository(
    private val api: PaymentCardApi,
    private val cardDao: PaymentDao,
    private val accountDao: PaymentAccountDao,
    internal val localStore: CurrencyDiffer,
    val paymentCardStore: CardSyncAdapter,
) : CurrencyApi {

    /**
     * Currency.getInstance throws IllegalArgumentException for a code it does not know, a null
     * currencies list throws NullPointerException, and repeated codes collapse to one set element.
     */
    object CurrenciesMapper : Function<Any?, Set<Currency>> {
        override fun apply(input: Any?): Set<Currency> {
            val response = input as CurrenciesResponse
            val currencies = response.currencies
            val mapped = currencies!!.map { Currency.getInstance(it.code) }
            return CollectionUtils2.toSet(mapped)
        }
    }

    /**
     * HTTP failures are thrown, while a successful response whose status is FAILED becomes an
     * error Single carrying the body's message.
     */
    object TopUpVerificationMapper : Function<Any?, Single2<ClientCredentials>> {
        override fun apply(input: Any?): Single2<ClientCredentials> {
            val response = input as Response<ApiTopUpWalletVerification>
            if (!response.isSuccessful) {
                val raw = response.raw()
                val code = raw.code
                // 400 gives MessageSignal with no message, 401 ConflictSignal, 404 BreakSignal,
                // and any other code, such as 500, an HttpException.
                val error = when (code) {
                    400 -> MessageSignal(null)
                    401 -> ConflictSignal()
                    404 -> BreakSignal()
                    else -> HttpException(response)
                }
                throw error
            }
            val body = response.body() as ApiTopUpWalletVerification
            val status = body.status
            val isFailed = (status == PaymentStatus.FAILED)
            val result: Single2<ClientCredentials> = if (isFailed) {
                val msg = body.message
                val exception = Exception(msg)
                val callable = Functions.ErrorCallable(exception)
                SingleError(callable)
            } else {
                val verification = body.toDomain()
                Single2.m(verification)
            }
            return result
        }
    }

    /**
     * The Address's name is sent as the currency of a registration token request, whose mapped
     * result feeds CardRegistrationRequester and then RedirectHandler through two SingleFlatMap
     * stages.
     */
    override fun createCurrencyRate(displayName: Address): ApiRequest {
        val addressStr: String? = displayName.name
        val deps = PaymentDependencies(
            account = displayName,
            api = api,
            store = cardDao,
            cardStore = paymentCardStore
        )

        // Both stages receive this same holder, so whatever one stores in element is what the
        // other reads; it starts as an empty string rather than null.
        val fiscalCodeHolder = ObjectRef<String>()
        fiscalCodeHolder.element = ""

        val request = CurrencySetting(currency = addressStr)
        val tokenRequest = api.createCardRegistrationToken(request)
        val mapped = ListObservable(tokenRequest, CreditCardResponseMapper)
        val requester = CardRegistrationRequester(deps, fiscalCodeHolder)
        val registered = SingleFlatMap(mapped, requester)
        val redirectHandler = RedirectHandler(deps, fiscalCodeHolder)
        val redirected = SingleFlatMap(registered, redirectHandler)
        return ResultSingleWrapper(redirected)
    }

    /**
     * On success the card's local form is synced as the active card and its domain form returned,
     * both built with true.
     */
    override fun getDefaultCurrency(): Single2<ProviderRecord> {
        return api.getActivePayinCard().n { input: Any? ->
            val response = input as Response<ApiPaymentCard>
            if (!response.isSuccessful) {
                val raw = response.raw()
                // Here 404 gives MissingSignal, whereas saveCurrency and the top-up mapper map 404
                // to BreakSignal.
                val error = when (raw.code) {
                    401 -> ConflictSignal()
                    404 -> MissingSignal()
                    else -> HttpException(response)
                }
                throw error
            }
            val card = response.body() as ApiPaymentCard
            val local = card.toLocal(true)
            paymentCardStore.syncActiveCard(local)
            card.toDomain(true)
        }
    }

    override fun getCurrencies(provider: String): Single2<Set<Currency>> {
        val request = api.getCurrencies(provider)
        return request.n(CurrenciesMapper)
    }

    /**
     * A null first throws NullPointerException before any request is built, and the local active
     * card is synced only after a successful response.
     */
    override fun saveCurrency(card: ProviderRecord): ApiRequest {
        val request = api.updateActivePayinCard(mapOf("id" to card.first!!))
        val mapper: Function<Any?, Any?> = Function { input: Any? ->
            val response = input as Response<*>
            if (!response.isSuccessful) {
                val raw = response.raw()
                val error = when (raw.code) {
                    401 -> ConflictSignal()
                    404 -> BreakSignal()
                    else -> HttpException(response)
                }
                throw error
            }
            paymentCardStore.syncActiveCard(card.toLocal(true))
            Unit
        }
        val mapped = ListObservable(request, mapper)
        return ResultSingleWrapper(mapped)
    }

    /**
     * Each stored account's provider currencies go to a CurrencySaver bound to this repository and
     * that account; a null account or provider throws NullPointerException.
     */
    override fun clearCurrencies(): ApiRequest {
        val accounts = accountDao.getAll()
        val request = accounts.flatMap { account: LocalPaymentAccount? ->
            api.getCurrencies(account!!.provider!!).map(CurrencySaver(this, account))
        }
        return ResultSingleWrapper(request)
    }

    /**
     * The returned list comes from getPayinCards through PayInCardsMapper, which also syncs the
     * received cards into paymentCardStore.
     */
    override fun listCurrencies(): Single2<List<ProviderRecord>> {
        return getDefaultCurrency().j { item: ProviderRecord? ->
            api.getPayinCards().n(PayInCardsMapper(this))
        }
    }

    /**
     * The fully qualified app.payments.CurrenciesMapper is the top-level mapper, not this class's
     * nested object of the same name, which yields a Set.
     */
    override fun getCurrencyPairs(): Flowable<List<Pair<String, String>>> {
        return Flowable.of(accountDao.getAll().toFlowable().flatMap { account: LocalPaymentAccount? ->
            cardDao.observeCurrencies(account!!.id!!).map(app.payments.CurrenciesMapper)
        })
    }

    /**
     * The top-up response for the given amount is handed to TopUpVerificationMapper.
     */
    override fun getCurrencyRate(amount: Int): Single2<ClientCredentials> {
        val request = PaymentRequest(amount = amount)
        return api.topUpWallet(request)
            .j(TopUpVerificationMapper)
    }
}
