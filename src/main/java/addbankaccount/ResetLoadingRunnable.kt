/*
 * Builds an RxJava Action that passes false to isLoading's l and then Unit to successEvent's l, in
 * that order.
 */
package addbankaccount

import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountViewModel
import io.reactivex.functions.Action

@Suppress("PrivatePropertyName")
internal fun ResetLoadingRunnable(viewModel: AddBankAccountViewModel) = Action {
    viewModel.isLoading.l(false)
    viewModel.successEvent.l(Unit)
}
