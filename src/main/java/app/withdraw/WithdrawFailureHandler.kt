package app.withdraw

import com.cydador.android.ui.pay.withdraw.WithdrawViewModel
import ix.f_2

/**
 * On failure, marks the view model unverified and then calls updateSubmitEnabled, in the same
 * order as WithdrawSuccessHandler.
 */
class WithdrawFailureHandler(val viewModel: WithdrawViewModel) : f_2<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.isVerified.l(false)
        viewModel.updateSubmitEnabled()
    }
}
