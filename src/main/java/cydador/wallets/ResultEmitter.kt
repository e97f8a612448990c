/*
 * Signals a finished wallet action by posting Unit to walletEvents; postValue can be called from
 * any thread.
 */
package cydador.wallets

import com.cydador.android.ui.pay.wallets.WalletsViewModel

class ResultEmitter(private val viewModel: WalletsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.walletEvents.postValue(Unit)
    }
}
