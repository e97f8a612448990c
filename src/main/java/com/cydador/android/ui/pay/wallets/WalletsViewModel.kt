/*
 * Loads wallets for WalletsActivity and reports load failures. At creation it subscribes to a
 * walletRepository source, ignoring its elements and only watching for failure. It also subscribes
 * to a walletInteractor source, whose items go to WalletsListMapper on the main thread. Both
 * subscriptions are kept in the inherited disposables.
 */
package com.cydador.android.ui.pay.wallets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.booking2.OfferRecord
import app.links.LinkHost
import app.data.RxViewModel
import app.billing.ConfigHolder
import app.billing.ConfiguredCache
import app.billing.RepositoryHolder
import cydador.wallets.NoOpErrorConsumer
import cydador.wallets.WalletsListMapper

/**
 * walletLoader is internal because SelectWalletAction reads it to act on a chosen wallet; nothing
 * in this class uses it.
 */
class WalletsViewModel internal constructor(context: LinkHost,
                       private val walletInteractor: ConfiguredCache,
                       private val walletRepository: ConfigHolder,
                       internal val walletLoader: RepositoryHolder) : RxViewModel(context) {

    enum class WalletsErrorType {
        USER_IS_NOT_AUTHORIZED,
        USER_NOT_HAVE_THIS_WALLET,
        SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
    }

    val wallets = MutableLiveData<List<OfferRecord>>()
    val walletEvents = MutableLiveData<Unit>()
    /**
     * The init block only ever sets SOMETHING_WENT_WRONG_TRY_AGAIN_LATER, for either load failure.
     */
    val errors = MutableLiveData<WalletsErrorType>()

    init {
        val walletsSource = walletRepository.source.listAllProducts()
        disposables.add(
                walletsSource.ignoreElement()
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { errors.postValue(WalletsErrorType.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER) })
        )
        // Drop any earlier subscription of the interactor before observing again
        walletInteractor.cache.clear()
        walletInteractor.cache.add(
                walletInteractor.source.getAllProducts()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(WalletsListMapper(this), { errors.value = WalletsErrorType.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER })
        )
        // The shared cache is added as a whole, so its current subscription is also held in this
        // view model's disposables.
        disposables.add(walletInteractor.cache)
    }

    class WalletsViewModelFactory internal constructor(
            private val context: LinkHost,
            private val walletInteractor: ConfiguredCache,
            private val walletRepository: ConfigHolder,
            private val walletLoader: RepositoryHolder
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always returns a WalletsViewModel, so this factory only
            // serves that class.
            return WalletsViewModel(
                    context = context,
                    walletInteractor = walletInteractor,
                    walletLoader = walletLoader,
                    walletRepository = walletRepository
            ) as T
        }
    }
}
