/*
 * Keeps only the first element of each received pair, cast to String, and publishes that list as
 * the view model's currencies.
 */
package payments.createwallet

import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletViewModel
import io.reactivex.functions.Consumer

class CurrencyCodesConsumer<T> (private val viewModel: CreateWalletViewModel) : Consumer<T> {

    override fun accept(t: T) {
        val pairs = (t as List<Pair<*, *>>).map {
            it.first as String
        }

        viewModel.currencies.value = pairs
    }

}
