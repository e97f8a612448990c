package updatecard

import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardViewModel

/**
 * The saved cards could not be loaded: loading is over, so a new card can still be added, and the
 * error is announced.
 */
class ViewModelErrorHandler(private val viewModel: UpdateCreditCardViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to load the payment cards")
        viewModel.isLoadingCards.value = false
        viewModel.refreshEvent.value = Unit
    }
}
