/*
 * RxJava error-resume function for wallet creation: reports and logs the original error, then
 * replaces it with a WalletCreationError, which PaymentAccountErrorHandler treats as a finished
 * submit without a wallet.
 */
package app.alrimex

import com.cydador.android.ui.alrimex.AlriMexViewModel
import app.status2.PaymentCard
import io.reactivex.Single
import io.reactivex.SingleSource
import timber.log.Timber

internal class WalletCreationErrorMapper(
    private val viewModel: AlriMexViewModel
) : io.reactivex.functions.Function<Throwable, SingleSource<PaymentCard>> {
    override fun apply(err: Throwable): SingleSource<PaymentCard> {
        viewModel.errorHandler.onError(err)
        Timber.e(err, "Failed to create wallet,sort later")
        return Single.error(
            AlriMexViewModel.WalletCreationError()
        )
    }
}
