/*
 * Turns a withdraw failure into view model state: a ConflictSignal or an HttpException becomes a
 * WithdrawError, and submission is marked finished in every case.
 */
package app.withdraw

import com.cydador.android.ui.pay.withdraw.WithdrawViewModel
import ix.f_2
import jumps.ConflictSignal
import retrofit2.HttpException

class WithdrawErrorHandler(val viewModel: WithdrawViewModel) : f_2<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.run {
            when (throwable) {
                is ConflictSignal -> viewModel.errorState.l(WithdrawViewModel.WithdrawError.USER_IS_NOT_AUTHORIZED)
                is HttpException -> viewModel.errorState.l(WithdrawViewModel.WithdrawError.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER)
                else -> {
                    // Any other failure puts its message, which may be null, into bankName and
                    // clears errorState, so WithdrawErrorObserver shows no alert for it.
                    viewModel.bankName.l(throwable.message)
                    viewModel.errorState.l(null)
                }
            }

            // Runs after every branch of the when above.
            viewModel.isSubmitting.l(false)
        }
    }
}
