/*
 * Logs a failed attempt to set the active wallet, then posts an error type, chosen by the
 * exception's class, for the screen to show.
 */
package cydador.wallets

import app.booking2.OfferRecord
import jumps.ConflictSignal
import jumps.ContinueSignal
import x00.Logger
import com.cydador.android.ui.pay.wallets.WalletsViewModel
import com.cydador.android.ui.pay.wallets.WalletsViewModel.WalletsErrorType

class SetActiveWalletErrorHandler(private val viewModel: WalletsViewModel, private val wallet: OfferRecord) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Logger.e(t, "failed to set active wallet: $wallet")
        // ContinueSignal maps to not-authorized, ConflictSignal to not-owning-this-wallet, and any
        // other Throwable to the generic retry error; postValue lets this run off the main thread.
        viewModel.errors.postValue(
                when (t) {
                    is ContinueSignal -> WalletsErrorType.USER_IS_NOT_AUTHORIZED
                    is ConflictSignal -> WalletsErrorType.USER_NOT_HAVE_THIS_WALLET
                    else -> WalletsErrorType.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
                }
        )
    }
}
