package app.pay.confirm

import app.booking2.CommonUtils
import app.model6.Detail
import app.pay.confirm.PaymentConfirmationViewModel.DirectPaymentState
import app.pay.confirm.PaymentConfirmationViewModel.WalletState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The payment configuration loaded: the direct payment is available through the chosen detail, and
 * is paid from the user's active wallet, which is fetched and then observed.
 */
class ActivePaymentStarter(
    private val owner: PaymentConfirmationViewModel,
    private val detail: Detail
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        owner.directPaymentState.j(DirectPaymentState.Available(detail))
        // Seeded before the wallet arrives, as observeWallet and WalletErrorHandler read it with !!.
        owner.walletState.j(WalletState())
        owner.walletRepository.getSelectedProduct()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = WalletErrorHandler(owner),
                onSuccess = { owner.observeWallet(CommonUtils.toOfferRecord(it), true, true) }
            ).let(owner.disposables::add)
    }
}
