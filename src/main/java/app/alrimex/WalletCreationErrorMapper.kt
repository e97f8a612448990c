package app.alrimex

import com.cydador.android.ui.alrimex.AlriMexViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import timber.log.Timber

/**
 * Reports and logs any wallet creation failure, then replaces it with WalletCreationError so
 * PaymentAccountErrorHandler can tell this case apart.
 */
internal class WalletCreationErrorMapper(
    private val viewModel: AlriMexViewModel
) : io.reactivex.rxjava3.functions.Function<Any, SingleSource<Any>> {
    override fun apply(t: Any): SingleSource<Any> {
        val err = t as Throwable
        viewModel.keyStore.onError(err)
        Timber.e(err, "Failed to create wallet,sort later")
        return Single.error(
            AlriMexViewModel.WalletCreationError()
        )
    }
}
