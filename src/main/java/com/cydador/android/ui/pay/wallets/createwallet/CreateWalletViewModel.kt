/*
 * Keeps the create-wallet form state in LiveData fields that the activity both observes and
 * writes. Construction starts three background requests: a currency clear, a currency-pair load
 * that fills currencies, and a default-currency fetch whose value is dropped. The activity drives
 * validation by setting the three validity flags and calling updateCanCreate after each change.
 */
package com.cydador.android.ui.pay.wallets.createwallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.billing.StoreHolder
import app.booking2.OfferRecord
import app.booking2.Route
import payments.createwallet.CreateWalletErrorConsumer
import payments.createwallet.CurrencyCodesConsumer
import payments.createwallet.WalletErrorForwarder
import payments.createwallet.WalletLoadErrorForwarder
import events.EventChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.links.LinkHost
import app.billing.RepositoryHolder
import app.data.RxViewModel

/**
 * The constructor is internal, and instances come from Factory so that the provider can keep them
 * across configuration changes.
 */
class CreateWalletViewModel internal constructor(
    context: LinkHost,
    internal val walletService: StoreHolder,
    internal val cardRepository: StoreHolder,
    internal val currencyService: StoreHolder,
    internal val createWalletService: RepositoryHolder,
    internal val cardService: StoreHolder
) : RxViewModel(context) {

    val currencies = EventChannel<List<String>>()
    val error = MutableLiveData<Throwable?>()
    val currency = s_2<String>()
    val isCurrencyValid = MutableLiveData<Boolean>()
    val walletDescription = s_2<String>()
    val isDescriptionValid = MutableLiveData<Boolean>()
    val selectedCard = MutableLiveData<Route?>()
    val isCardValid = MutableLiveData<Boolean>()
    val canCreate = MutableLiveData<Boolean>()
    /**
     * Starts false because the activity sends a create request only when this is exactly false.
     */
    val isCreating = MutableLiveData<Boolean>().apply { value = false }
    val accountLiveData = MutableLiveData<OfferRecord?>()
    val errorType = MutableLiveData<CreateWalletError?>()

    /**
     * Each request subscribes on the io scheduler and delivers on the main thread, and all are
     * registered in disposables so they stop with the view model. The first and third report only
     * errors.
     */
    init {
        val io = Schedulers.io()
        disposables.add(
            cardRepository.source.clearCurrencies()
                .subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = WalletErrorForwarder(this))
        )
        walletService.cache.clear()
        walletService.cache.add(
            walletService.source.getCurrencyPairs()
                .subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CurrencyCodesConsumer(this), CreateWalletErrorConsumer(this))
        )
        disposables.add(walletService.cache)
        disposables.add(
            cardService.source
                .getDefaultCurrency()
                .subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .subscribeBy(onError = WalletLoadErrorForwarder(this))
        )
    }

    /**
     * canCreate is true only when all three flags are exactly true, and a null flag counts as
     * false. For example, currency true, description true and card unset gives false.
     */
    fun updateCanCreate() {
        canCreate.value = isCurrencyValid.value == true && isDescriptionValid.value == true && isCardValid.value == true
    }

    enum class CreateWalletError {

        SOME_PROPERTIES_MISSING, USER_IS_NOT_AUTHORIZED, THIS_WALLET_EXIST, SOMETHING_WENT_WRONG_TRY_AGAIN_LATER, DOES_NOT_HAVE_ACCOUNT_WALLET_CARD
    }

    class Factory internal constructor(
        private val context: LinkHost,
        private val walletService: StoreHolder,
        private val cardRepository: StoreHolder,
        private val currencyService: StoreHolder,
        private val createWalletService: RepositoryHolder,
        private val cardService: StoreHolder
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is never checked. The method always builds a CreateWalletViewModel from the
         * stored dependencies and casts it to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T  = CreateWalletViewModel(
            context,
            walletService,
            cardRepository,
            currencyService,
            createWalletService,
            cardService
        ) as T
    }
}
