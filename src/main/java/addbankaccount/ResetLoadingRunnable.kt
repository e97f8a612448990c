package addbankaccount

import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountViewModel
import ix.a_2

@Suppress("PrivatePropertyName")
internal fun ResetLoadingRunnable(viewModel: AddBankAccountViewModel) = a_2 {
    // Loading is switched off before the success event is sent, in that order.
    viewModel.isLoading.l(false)
    viewModel.successEvent.l(Unit)
}
