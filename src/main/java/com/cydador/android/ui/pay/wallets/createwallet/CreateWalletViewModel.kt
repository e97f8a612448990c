package com.cydador.android.ui.pay.wallets.createwallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.CardServiceHolder
import callbacks.CurrenciesErrorConsumer
import payments.createwallet.CurrencyCodesConsumer
import callbacks.PrefetchErrorConsumer
import callbacks.SyncErrorConsumer
import cards.CardRepositoryHolder
import events.EventChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.links.LinkHost
import model.CreditCard
import model.Wallet
import services.CreateWalletServiceHolder
import services.CurrencyServiceHolder
import app.billing.RepositoryHolder
import app.data.RxViewModel

class CreateWalletViewModel(
    context: LinkHost,
    val walletService: RepositoryHolder,
    val cardRepository: CardRepositoryHolder,
    val currencyService: CurrencyServiceHolder,
    val createWalletService: CreateWalletServiceHolder,
    val cardService: CardServiceHolder
) : RxViewModel(context) {

    val currencies = EventChannel<List<String>>()
    val error = MutableLiveData<Throwable?>()
    val currency = MutableLiveData<String?>()
    val isCurrencyValid = MutableLiveData<Boolean>()
    val walletDescription = MutableLiveData<String?>()
    val isDescriptionValid = MutableLiveData<Boolean>()
    val selectedCard = MutableLiveData<CreditCard?>()
    val isCardValid = MutableLiveData<Boolean>()
    val canCreate = MutableLiveData<Boolean>()
    /**
     * Starts at false rather than null so the create button's "== false" check passes on the first
     * tap.
     */
    val isCreating = MutableLiveData<Boolean>().apply { value = false }
    val accountLiveData = MutableLiveData<Wallet?>()
    val errorType = MutableLiveData<CreateWalletError?>()

    /**
     * All three loads start at construction on the io scheduler, with results delivered on the
     * main thread.
     */
    init {
        val io = Schedulers.io()
        disposables.add(
            cardRepository.repository.sync()
                .subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = SyncErrorConsumer(this))
        )
        // Clearing before adding keeps at most one currency request registered in this container.
        walletService.disposables.clear()
        walletService.disposables.add(
            walletService.repository.currencies()
                .subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CurrencyCodesConsumer(this), CurrenciesErrorConsumer(this))
        )
        // Ties the currency request to this view model's lifetime.
        disposables.add(walletService.disposables)
        disposables.add(
            cardService
                .load()
                .subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .subscribeBy(onError = PrefetchErrorConsumer(this))
        )
    }

    fun updateCanCreate() {
        // Comparing with true treats a field that was never set (null) as invalid. For example,
        // with valid currency and description but isCardValid still null, canCreate is false.
        canCreate.value = isCurrencyValid.value == true && isDescriptionValid.value == true && isCardValid.value == true
    }

    enum class CreateWalletError {

        SOME_PROPERTIES_MISSING, USER_IS_NOT_AUTHORIZED, THIS_WALLET_EXIST, SOMETHING_WENT_WRONG_TRY_AGAIN_LATER, DOES_NOT_HAVE_ACCOUNT_WALLET_CARD
    }

    class Factory(
        private val context: LinkHost,
        private val walletService: RepositoryHolder,
        private val cardRepository: CardRepositoryHolder,
        private val currencyService: CurrencyServiceHolder,
        private val createWalletService: CreateWalletServiceHolder,
        private val cardService: CardServiceHolder
    ) : ViewModelProvider.Factory {

        /**
         * Unchecked cast; correct only when modelClass is CreateWalletViewModel, the one class
         * this factory builds.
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
