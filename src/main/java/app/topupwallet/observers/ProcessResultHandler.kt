package app.topupwallet.observers

import app.status2.ProviderRecord
import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import kotlin.jvm.internal.Lambda

/**
 * Updates the active card state from the received provider record.
 */
class ProcessResultHandler(
    val viewModel: TopUpWalletViewModel
) : Lambda<Unit>(1), Function1<ProviderRecord, Unit> {
    override fun invoke(providerModel: ProviderRecord) {
        // Passes each provider record unchanged to the view model's active-card update.
        viewModel.updateActiveCard(providerModel)
    }
}
