package updatecard

import io.reactivex.functions.Consumer
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardViewModel
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardViewModel.ErrorReason
import jumps.BreakSignal
import jumps.ConflictSignal
import jumps.InvalidSignal
import jumps.MissingSignal
import java.io.IOException

/**
 * Saving failed: saving is over (so the button takes taps again) and the reason is reported. The
 * signals are those the card calls map the server's 401 and 404 answers to.
 */
class CardSaveErrorHandler(private val viewModel: UpdateCreditCardViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.isUpdating.value = false
        viewModel.errorEvent.value = when (error) {
            is ConflictSignal -> ErrorReason.USER_IS_NOT_AUTHORIZED
            is InvalidSignal, is MissingSignal -> ErrorReason.USER_NOT_HAVE_ACCOUNT
            is BreakSignal -> ErrorReason.DOES_NOT_HAVE_ACCOUNT_WALLET_CARD
            is IOException -> ErrorReason.NO_CONNECTION_TO_PAYMENT_PROVIDER
            else -> ErrorReason.INTERNAL_SERVER_ERROR
        }
    }
}
