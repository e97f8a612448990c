/*
 * When loading cards fails, marks the card as invalid and has the view model recompute whether
 * wallet creation is allowed; the Throwable itself is discarded.
 */
package payments.createwallet

import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletViewModel
import io.reactivex.functions.Consumer

class LoadCardsErrorConsumer<T> (private val viewModel: CreateWalletViewModel) : Consumer<T> {

    override fun accept(t: T) {
        t as Throwable?
        viewModel.isCardValid.value = false
        viewModel.updateCanCreate()
    }

}
