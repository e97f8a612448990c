/*
 * Handles a wallet choice in WalletsActivity. A wallet is accepted if its currency matches the
 * owner's requested currency, or if no currency was requested. An accepted wallet is sent to the
 * view model's walletLoader source on an IO thread, and completion and errors arrive on the main
 * thread.
 */
package com.cydador.android.ui.pay.wallets

import com.vitastudent.my.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.booking2.OfferRecord
import cydador.wallets.ResultEmitter
import cydador.wallets.SetActiveWalletErrorHandler

class SelectWalletAction(private val owner: WalletsActivity) : (OfferRecord) -> Unit {
    override fun invoke(wallet: OfferRecord) {
        if (owner.currency == null || owner.currency.equals(wallet.currency)) {
            val viewModel = owner.viewModel
            viewModel.walletLoader.source.deleteProduct(wallet.toDto())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = SetActiveWalletErrorHandler(viewModel, wallet), onComplete = ResultEmitter(viewModel))
        } else {
            owner.showErrorToast(R.string.wallet_currency_incorrect)
        }
    }
}
