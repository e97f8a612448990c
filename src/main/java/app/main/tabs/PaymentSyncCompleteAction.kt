package app.main.tabs

import io.reactivex.functions.Action

/**
 * Marks [BaseViewModel.paymentSynced] once the payment info has been synchronised
 */
class PaymentSyncCompleteAction(val viewModel: BaseViewModel) : Action {

  override fun run() {
    x00.a_2.a.a("PaymentInfo synchronised")
    viewModel.paymentSynced.value = true
  }
}
