/*
 * An Rx consumer that stores the received Throwable, or null, in the view model's error LiveData
 * without further handling.
 */
package payments.createwallet

import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletViewModel
import io.reactivex.functions.Consumer

class CreateWalletErrorConsumer<T> (private val viewModel: CreateWalletViewModel) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable?
        viewModel.error.value = throwable
    }

}
