package app.topupwallet.observers

import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import app.rx.Consumer

/**
 * Emits a page refresh signal for each received value.
 */
class WalletRefreshConsumer<T>(
    val viewModel: TopUpWalletViewModel
) : Consumer<T> {
    /**
     * The received value is ignored; every emission triggers one refresh.
     */
    override fun accept(t: T) {
        viewModel.pageRefresh.value = Unit
    }
}
