/*
 * Copies a FlaggedQuintet into a FormData, keeping the order of its five values and its flag, and
 * passes it to the view model's bankAccountData through l.
 */
package wallet.settings

import ix.f_2
import app.status2.FlaggedQuintet
import app.booking2.FormData

class BankAccountMapper(val viewModel: WalletSettingsViewModel) : f_2<FlaggedQuintet> {
    override fun accept(q: FlaggedQuintet) {
        viewModel.bankAccountData.l(
            FormData(
                q.first,
                q.second,
                q.third,
                q.fourth,
                q.fifth,
                q.flag
            )
        )
    }
}
