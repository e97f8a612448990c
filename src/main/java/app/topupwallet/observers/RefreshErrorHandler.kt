package app.topupwallet.observers

import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import kotlin.jvm.internal.Lambda

/**
 * On a wallet card refresh error, updates the has-card state.
 */
class RefreshErrorHandler(
    val viewModel: TopUpWalletViewModel
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // The error is discarded; the has-card state is recomputed instead.
        viewModel.updateHasCardState()
    }
}
