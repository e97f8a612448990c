/*
 * Click listener for the top-up button. The launch of TopUpWalletActivity runs inside the block
 * handed to PaymentsFragment.checkPendingDialogs.
 */
package app.payments2

import android.view.View
import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity

internal class TopUpClickListener(val fragment: PaymentsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        PaymentsFragment.checkPendingDialogs(this.fragment) {
            if (this.fragment.context != null) {
                // The account is read from the view model's state at click time and must be
                // non-null, or the `!!` throws.
                this.fragment.startActivity(TopUpWalletActivity.intentFor(
                        this.fragment.context!!,
                        this.fragment.getPaymentsViewModel().stateStore.value().accountState.account!!
                ))
            }
        }
    }

}
