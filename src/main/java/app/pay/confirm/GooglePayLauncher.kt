package app.pay.confirm

import android.view.View
import app.pay.confirm.PaymentConfirmationViewModel.ConfirmationData
import com.vitastudent.my.R
import payment.providers.PaymentProvider.GlobalPaymentsProvider

/** Google Pay is a billing service that is not rebuilt: pressing it only says it is unavailable. */
class GooglePayLauncher(
    private val owner: PaymentInfoObserver<*>,
    private val provider: GlobalPaymentsProvider,
    private val data: ConfirmationData
) : (View) -> Unit {
    override fun invoke(p1: View) {
        owner.activity.showAlertDialog(R.string.pay_confirm_google_pay_unavailable)
    }
}
