/*
 * Builds an f_2 of Throwable that first passes false to the view model's isLoading and then passes
 * an AddBankAccountError chosen by the error's type to errorEvent.
 */
package addbankaccount

import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountViewModel
import jumps.ConflictSignal
import jumps.ExpiredSignal
import jumps.MessageSignal
import ix.f_2

@Suppress("PrivatePropertyName")
internal fun LoadErrorConsumer(viewModel: AddBankAccountViewModel) = f_2<Throwable> {
    viewModel.isLoading.l(false)
    // Only the three signal types are matched. Any other Throwable, such as an IOException,
    // becomes INTERNAL_SERVER_ERROR, which ErrorMessageObserver shows as the internal server error
    // text.
    viewModel.errorEvent.l(
        when(it) {
        is MessageSignal   -> AddBankAccountViewModel.AddBankAccountError.SOME_ACCOUNT_PROPERTIES_MISSING
        is ConflictSignal -> AddBankAccountViewModel.AddBankAccountError.USER_IS_NOT_AUTHORIZED
        is ExpiredSignal -> AddBankAccountViewModel.AddBankAccountError.USER_NOT_HAVE_ACCOUNT
        else             -> AddBankAccountViewModel.AddBankAccountError.INTERNAL_SERVER_ERROR
    })
}
