/*
 * Forwards a failure to the view model's error stream; setValue requires the main thread.
 */
package cydador.payment.details

class ErrorHandler(private val viewModel: PaymentOrderDetailsViewModel) : (Throwable) -> Unit{
    override fun invoke(error: Throwable) {
        viewModel.errorLiveData.setValue(error)
    }
}
