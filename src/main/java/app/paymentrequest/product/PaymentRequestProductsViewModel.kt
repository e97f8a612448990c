/*
 * Provides the view model for the products screen; it passes the repository and error handler to
 * BaseViewModel. Its Factory is needed because ViewModelProvider cannot build a view model whose
 * constructor takes arguments.
 */
package app.paymentrequest.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.persona.PersonaRepository
import com.cydador.android.ui.createpost.media.moneyrequest.products.PaymentRequestProductsActivity

class PaymentRequestProductsViewModel(
    configuration: PaymentRequestProductsActivity.Configuration,
    repository: PersonaRepository,
    errorHandler: ErrorHandler
) : BaseViewModel(repository, errorHandler) {

    @Suppress("UNCHECKED_CAST")
    class Factory(
        val activity: PaymentRequestProductsActivity.Configuration,
        val repository: PersonaRepository,
        val config: ErrorHandler
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model, so the factory is only for this
         * type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PaymentRequestProductsViewModel(activity, repository, config) as T
        }
    }
}
