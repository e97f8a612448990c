package app.topupwallet.observers

import app.booking2.TextPair
import app.status2.ClientCredentials
import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import kotlin.jvm.internal.Lambda

/**
 * Wraps the received credentials in a verification TextPair and emits it onto [TopUpWalletViewModel.topUpState].
 */
class TopUpSuccessMapper(
    val viewModel: TopUpWalletViewModel
) : Lambda<Unit>(1), Function1<ClientCredentials, Unit> {
    override fun invoke(credentials: ClientCredentials) {
        // The client id and secret travel in the card field, and its non-null value makes the
        // result observer start verification.
        viewModel.topUpState.emit(
            TopUpWalletViewModel.ViewState(
                card = TextPair(credentials.clientId, credentials.clientSecret)
            )
        )
    }
}
