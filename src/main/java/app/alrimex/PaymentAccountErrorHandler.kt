/*
 * Error callback for payment account creation: logs the failure and publishes a SubmitState that
 * AlriMexEventObserver renders.
 */
package app.alrimex

import com.cydador.android.ui.alrimex.AlriMexViewModel
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class PaymentAccountErrorHandler(
    private val viewModel: AlriMexViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        Timber.e(error, "Failed to create payment account")
        // A WalletCreationError from WalletCreationErrorMapper still ends the flow as done but
        // with no wallet, so the screen closes without opening top-up; other errors are reported
        // and shown as an alert.
        if (error is AlriMexViewModel.WalletCreationError) {
            viewModel.submitState.value = AlriMexViewModel.SubmitState(
                isDone = true
            )
        } else {
            viewModel.errorHandler.onError(error)
            viewModel.submitState.value = AlriMexViewModel.SubmitState(
                failure = error
            )
        }
    }
}
