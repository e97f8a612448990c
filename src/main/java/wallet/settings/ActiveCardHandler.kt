/*
 * Converts each provider record to a route and passes it to the view model's cardData through l.
 */
package wallet.settings

import app.mapper.toRoute
import app.status2.ProviderRecord

class ActiveCardHandler(val viewModel: WalletSettingsViewModel) : (ProviderRecord) -> Unit {
    override fun invoke(record: ProviderRecord) {
        viewModel.cardData.l(record.toRoute())
    }
}
