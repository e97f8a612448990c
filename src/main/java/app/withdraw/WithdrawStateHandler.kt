/*
 * On a PaymentRecord, sets isLoading to true and isSubmitting to false.
 */
package app.withdraw

import app.status2.PaymentRecord
import com.cydador.android.ui.pay.withdraw.WithdrawViewModel
import ix.f_2

class WithdrawStateHandler(val viewModel: WithdrawViewModel) : f_2<PaymentRecord> {
    override fun accept(it: PaymentRecord) {
        viewModel.isLoading.l(true)
        viewModel.isSubmitting.l(false)
    }
}
