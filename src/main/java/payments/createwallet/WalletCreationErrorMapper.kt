/*
 * The failure handler for wallet creation. It clears the creating flag and maps the Throwable's
 * signal type to a CreateWalletError in the view model's errorType LiveData.
 */
package payments.createwallet

import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletViewModel
import jumps.BreakSignal
import jumps.CancelSignal
import jumps.ConflictSignal
import jumps.MessageSignal

class WalletCreationErrorMapper (private val viewModel: CreateWalletViewModel) :  (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        viewModel.isCreating.value = false
        // The first matching type wins. Any other throwable, such as an IOException, becomes
        // SOMETHING_WENT_WRONG_TRY_AGAIN_LATER.
        viewModel.errorType.value = when (t) {
            is MessageSignal -> CreateWalletViewModel.CreateWalletError.SOME_PROPERTIES_MISSING
            is ConflictSignal -> CreateWalletViewModel.CreateWalletError.USER_IS_NOT_AUTHORIZED
            is CancelSignal -> CreateWalletViewModel.CreateWalletError.THIS_WALLET_EXIST
            is BreakSignal -> CreateWalletViewModel.CreateWalletError.DOES_NOT_HAVE_ACCOUNT_WALLET_CARD
            else -> CreateWalletViewModel.CreateWalletError.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
        }
    }

}
