/*
 * Turns a failed top-up into a view state on the view model's top-up stream: known signal and HTTP
 * exceptions become a typed error, and anything else carries its raw message instead.
 */
package app.topupwallet.observers

import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import jumps.BreakSignal
import jumps.ConflictSignal
import jumps.MessageSignal
import kotlin.jvm.internal.Lambda
import retrofit2.HttpException

/**
 * Maps top-up exceptions to [TopUpWalletViewModel.TopUpError] types and emits them onto [TopUpWalletViewModel.topUpState].
 */
class TopUpErrorMapper(
    val viewModel: TopUpWalletViewModel
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Branches are checked in order, so a throwable matching more than one type takes the
        // first match.
        val errorType = when (throwable) {
            is MessageSignal -> TopUpWalletViewModel.TopUpError.SOME_PROPERTIES_MISSING
            is ConflictSignal -> TopUpWalletViewModel.TopUpError.USER_IS_NOT_AUTHORIZED
            is BreakSignal -> TopUpWalletViewModel.TopUpError.DOES_NOT_HAVE_ACCOUNT_WALLET_CARD
            is HttpException -> TopUpWalletViewModel.TopUpError.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
            else -> null
        }

        if (errorType != null) {
            viewModel.topUpState.emit(TopUpWalletViewModel.ViewState(errorType = errorType))
        } else {
            // An unrecognised throwable with a null message emits a state whose message is also
            // null.
            viewModel.topUpState.emit(TopUpWalletViewModel.ViewState(message = throwable.message))
        }
    }
}
