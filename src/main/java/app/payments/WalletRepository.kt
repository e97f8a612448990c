/*
 * Serves wallets and transactions from local DAOs and remote wallet calls. Reads of stored data go
 * straight to WalletDao or TransactionDao, and the converter objects at the bottom turn local rows
 * into PaymentCard or Transaction values. Remote calls inspect the HTTP response themselves, write
 * local storage on success and throw a signal or HttpException on failure. Transaction loading
 * depends on the active wallet: clearCatalog refreshes it from the server, takes that wallet's
 * stored transaction date to bound the request, and lets TransactionsLoader save the result.
 */
package app.payments

import api.CatalogApi
import app.api.PaymentCardApi
import app.api.WalletApi
import app.calendar.AppHelpers
import app.local.dao.PaymentDao
import app.local.dao.TransactionDao
import app.local.dao.WalletDao
import app.models2.MoneyDetails
import app.repository.ValueHolder
import app.status2.PaymentCard
import app.status2.ProviderRecord
import app.status2.Transaction
import app.cydador.sync2.TransactionSyncCallback
import app.cydador.sync2.WalletSyncAdapter
import com.cydador.android.data.api.responses.WalletsResponse
import com.cydador.android.data.api.responses.models.ApiWallet
import com.cydador.android.data.local.data.model.LocalTransaction
import com.cydador.android.data.local.data.model.payments.LocalCurrencyWallet
import com.cydador.android.data.local.data.model.payments.LocalWallet
import com.cydador.android.data.local.data.model.payments.toLocal
import data.api.formatters.ZonedDateTimeRequestFormatter
import jumps.CancelSignal
import jumps.ConflictSignal
import jumps.ContinueSignal
import jumps.MessageSignal
import retrofit2.HttpException
import retrofit2.Response
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable

class WalletRepository(val remoteApi: WalletApi,
                       val localWallets: WalletDao,
                       val accountRemote: PaymentCardApi,
                       val localCards: PaymentDao,
                       val walletMapper: WalletSyncAdapter,
                       val transactionMapper: TransactionSyncCallback,
                       val transactionStore: TransactionDao) : CatalogApi {
    override fun getAllProducts(): cx.g_2<List<PaymentCard>> =
            localWallets.observeWallets().o(WalletsToDomainList)

    override fun searchProducts(str: String): cx.v_2<List<PaymentCard>> =
            (if (str == null) this.localWallets.getWallets() else this.localWallets.getWalletsForUser(str)).n(
                    WalletsToDomain)

    override fun getFeaturedProduct(): cx.g_2<PaymentCard> {
        return this.localWallets.observeCurrencyWallet().o(CurrencyWalletToDomain)
    }

    override fun watchProducts(): cx.k_2<PaymentCard> {
        return this.localWallets.getWalletMaybe().e(DomainWalletMapper)
    }

    /**
     * Fetches the server's active wallet, reconciles the stored copy with it, and returns it as a
     * PaymentCard.
     */
    override fun getSelectedProduct(): cx.v_2<PaymentCard> {
        return remoteApi.getActiveWallet().n(object : ix.h_2<Response<ApiWallet>, PaymentCard> {
            override fun apply(response: Response<ApiWallet>): PaymentCard {
                if (response.isSuccessful) {
                    val res = response.body() as ApiWallet
                    val domainWallet = res.toLocal(true)
                    val local = localWallets.getWallet()
                    // Keep the locally stored active wallet in step with the server's one
                    if (local == null) {
                        localWallets.insertWallets(domainWallet)
                    } else if (domainWallet.id != local.id) {
                        local.isActive = false
                        localWallets.updateWallets(local)
                        localWallets.insertWallets(domainWallet)
                    } else if (domainWallet != local) {
                        localWallets.updateWallets(domainWallet)
                    }
                    // The return value is built from the server's copy even when no write was
                    // needed.
                    return domainWallet.toDomain()
                }
                // 401 gives ConflictSignal, 404 ContinueSignal and any other code HttpException.
                throw when (response.code()) {
                    401 -> ConflictSignal()
                    404 -> ContinueSignal()
                    else -> HttpException(response)
                }
            }
        })
    }

    override fun getProductById(str: String): cx.g_2<PaymentCard> {
        return this.localWallets.observeWalletById(str).o(WalletToDomain)
    }

    override fun getProductsByCategory(str: String): cx.g_2<List<Transaction>> {
        // The transaction query needs a wallet id, so it starts from the observed local wallet and
        // asks transactionStore for results matching str in that wallet. A wallet with a null id
        // throws via !!.
        return this.localWallets.observeWallet().l(object : ix.h_2<LocalWallet, cx.g_2<List<Transaction>>> {
            override fun apply(localWallet: LocalWallet): cx.g_2<List<Transaction>> {
                return this@WalletRepository.transactionStore.getTransactionResults(str,
                        localWallet.id!!).o(ResultsToDomainFiltered)
            }
        })
    }

    override fun getTopProducts(): cx.g_2<List<Transaction>> {
        // Same shape as getProductsByCategory but without the str filter, converted by
        // ResultsToDomain.
        return this.localWallets.observeWallet().l(object : ix.h_2<LocalWallet, cx.g_2<List<Transaction>>> {
            override fun apply(localWallet: LocalWallet): cx.g_2<List<Transaction>> {
                return this@WalletRepository.transactionStore.observeTransactionResults(
                        localWallet.id!!).o(ResultsToDomain)
            }
        })
    }

    /**
     * Sends the given wallet's number to updateActiveWallet as the one "id" entry. On success it
     * moves the local active flag to that wallet. A null number throws before any request is made.
     */
    override fun deleteProduct(wallet: PaymentCard): cx.a_2 {
        val v = this.remoteApi.updateActiveWallet(
                Collections.singletonMap("id", wallet.number!!))
        val i1 = object : ix.h_2<Any, Any?> {
            override fun apply(httpResponse: Any): Any? {
                val httpResponse2 = httpResponse as Response<*>
                if (httpResponse2.isSuccessful) {
                    // The previously active stored wallet is cleared before the given one is saved
                    // with isActive true, in the same order getSelectedProduct uses.
                    val currentWallet = this@WalletRepository.localWallets.getWallet()
                    if (currentWallet != null) {
                        currentWallet.isActive = false
                        this@WalletRepository.localWallets.updateWallets(currentWallet)
                    }
                    val newWallet = wallet.toLocal()
                    newWallet.isActive = true
                    this@WalletRepository.localWallets.updateWallets(newWallet)
                    return Unit
                }
                // 401 gives ConflictSignal, 404 ContinueSignal and other codes HttpException.
                throw when (httpResponse2.code()) {
                    401 -> ConflictSignal()
                    404 -> ContinueSignal()
                    else -> HttpException(httpResponse2)
                }
            }
        }
        return nx.i_2(tx.r_2(v, i1))
    }

    /**
     * Local-only: stores the given wallet with isActive true without contacting the server. Unlike
     * deleteProduct, it does not clear the wallet that was active before.
     */
    override fun updateProduct(wallet: PaymentCard): cx.a_2 {
        val callable = object : Callable<Any> {
            override fun call(): Any? {
                val connector = wallet.toLocal()
                connector.isActive = true
                this@WalletRepository.localWallets.updateWallets(connector)
                return Unit
            }
        }
        return nx.f_2(callable)
    }

    override fun createProduct(str: String, str2: String, paymentCard: ProviderRecord?): cx.v_2<PaymentCard> {
        // str and str2 go into MoneyDetails. On success the wallet list is fetched again through
        // listAllProducts and chained to RefreshAfterResponse, then to ConditionalFetchMapper,
        // with the optional card wrapped in CardSource.
        return this.remoteApi.updateWallet(MoneyDetails(str, str2)).j(object : ix.h_2<Response<*>, cx.v_2<PaymentCard>> {
            override fun apply(response: Response<*>): cx.v_2<PaymentCard> {
                if (response.isSuccessful) {
                    return this@WalletRepository.listAllProducts().j(RefreshAfterResponse(this@WalletRepository)).j(
                            ConditionalFetchMapper(CardSource(this@WalletRepository, paymentCard)))
                }
                // 400 gives MessageSignal, 401 ConflictSignal and 409 CancelSignal. A 404 has no
                // signal here and becomes HttpException.
                throw when (response.code()) {
                    400 -> MessageSignal()
                    401 -> ConflictSignal()
                    409 -> CancelSignal()
                    else -> HttpException(response)
                }
            }
        })
    }

    override fun listAllProducts(): cx.v_2<List<PaymentCard>> {
        // Replaces the stored wallet set through walletMapper.sync. It returns the list sync hands
        // back, converted to domain, not the server's list.
        return this.remoteApi.getWallets().n(object : ix.h_2<Response<WalletsResponse>, List<PaymentCard>> {
            override fun apply(httpResponse: Response<WalletsResponse>): List<PaymentCard> {
                if (httpResponse.isSuccessful) {
                    val list = (httpResponse.body() as WalletsResponse).wallets
                    // An empty server list yields an empty list for sync.
                    val arrayList = list!!.map { it.toLocal() }
                    val list2 = this@WalletRepository.walletMapper.sync(arrayList)
                    return list2.map { it.toDomain() }
                }
                // Every failure code becomes HttpException here, without the signal mapping the
                // other remote calls use.
                throw HttpException(httpResponse)
            }
        })
    }

    override fun clearCatalog(): cx.a_2 {
        // Refreshes the active wallet through getSelectedProduct and reads the stored transaction
        // date for its number. It then requests that wallet's transactions and saves them through
        // TransactionsLoader, so a failure in any step ends the chain.
        return nx.i_2(
                getSelectedProduct().n(
                        object :
                            ix.h_2<PaymentCard, ValueHolder<Date>> {
                            override fun apply(selectedProduct: PaymentCard): ValueHolder<Date> {
                                // ValueHolder lets a missing stored date travel to the next step
                                // as null.
                                return ValueHolder(
                                        transactionStore.getTransactionDate(selectedProduct.number!!))
                            }
                        }).j(
                        object : ix.h_2<ValueHolder<Date>, cx.v_2<List<LocalTransaction>>> {
                            override fun apply(dateRef: ValueHolder<Date>): cx.v_2<List<LocalTransaction>> {
                                val it = dateRef.value
                                // With a stored date, the range starts at that date converted to
                                // ZonedDateTime and ends at the value from m00.p_2.b0. With no
                                // stored date, both bounds are sent as null.
                                return remoteApi.getWalletTransactions(if (it != null)
                                    ZonedDateTimeRequestFormatter(
                                            AppHelpers.toZonedDateTime(
                                                    it)) else null, if (it != null)
                                    ZonedDateTimeRequestFormatter(
                                            m00.p_2.b0()) else null).n(
                                        TransactionsLoader(this@WalletRepository))
                            }
                        }))
    }

    /** The card createProduct makes active once the new wallet is fetched; null leaves the cards as they are. */
    class CardSource(val owner: WalletRepository, val card: ProviderRecord?)

    /**
     * Converts the observed currency wallet for getFeaturedProduct.
     */
    internal object CurrencyWalletToDomain : ix.h_2<LocalCurrencyWallet, PaymentCard> {
        override fun apply(localCurrencyWallet: LocalCurrencyWallet): PaymentCard {
            return localCurrencyWallet.toDomain()
        }
    }

    internal object WalletToDomain : ix.h_2<LocalWallet, PaymentCard> {
        override fun apply(localWallet: LocalWallet): PaymentCard {
            return localWallet.toDomain()
        }
    }

    /**
     * Converts the wallet read by watchProducts.
     */
    internal object DomainWalletMapper : ix.h_2<LocalWallet, PaymentCard> {
        override fun apply(localWallet: LocalWallet): PaymentCard {
            return localWallet.toDomain()
        }
    }

    /**
     * Converts the observed wallet list for getAllProducts in input order. An empty list stays
     * empty.
     */
    internal object WalletsToDomainList : ix.h_2<List<LocalWallet>, List<PaymentCard>> {
        override fun apply(localWallets: List<LocalWallet>): List<PaymentCard> {
            val wallets = ArrayList<PaymentCard>()
            for (w in localWallets) {
                val p = w.toDomain()
                wallets.add(p)
            }
            return wallets
        }
    }

    /**
     * Converts the wallet lists read by searchProducts in input order, one PaymentCard per stored
     * wallet.
     */
    internal object WalletsToDomain : ix.h_2<List<LocalWallet>, List<PaymentCard>> {
        override fun apply(localWallets: List<LocalWallet>): List<PaymentCard> {
            val wallets = ArrayList<PaymentCard>()
            for (w in localWallets) {
                val p = w.toDomain()
                wallets.add(p)
            }
            return wallets
        }
    }

}
