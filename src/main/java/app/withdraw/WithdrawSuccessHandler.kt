/*
 * Copies a successful FlaggedQuintet into a FormData on withdrawResult, keeping the same order
 * with the flag last, then marks the view model verified and calls updateSubmitEnabled.
 */
package app.withdraw

import app.booking2.FormData
import app.status2.FlaggedQuintet
import com.cydador.android.ui.pay.withdraw.WithdrawViewModel
import ix.f_2

class WithdrawSuccessHandler(val viewModel: WithdrawViewModel) : f_2<FlaggedQuintet> {
    override fun accept(it: FlaggedQuintet) {
        // The fourth value lands in FormData.fourth, the field that WithdrawAccountObserver shows
        // as the account number.
        viewModel.withdrawResult.l(
            FormData(
                it.first,
                it.second,
                it.third,
                it.fourth,
                it.fifth,
                it.flag
            )
        )
        viewModel.isVerified.l(true)
        viewModel.updateSubmitEnabled()
    }
}
