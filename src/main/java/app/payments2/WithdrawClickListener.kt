/*
 * Click listener for withdrawal. Inside the block given to PaymentsFragment.checkPendingDialogs,
 * it starts WithdrawActivity for a result and passes it the current account.
 */
package app.payments2

import android.content.Intent
import android.view.View
import com.cydador.android.ui.pay.withdraw.WithdrawActivity

internal class WithdrawClickListener(val fragment: PaymentsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        PaymentsFragment.checkPendingDialogs(this.fragment) {
            if (this.fragment.context != null) {
                // The account is not asserted here, so a null account goes into the extra as null.
                val account = fragment.getPaymentsViewModel().stateStore.value().accountState.account
                val intent = Intent(fragment.context, WithdrawActivity::class.java)
                intent.putExtra("WALLET_MODEL", account)
                // Request code 100 marks this result; the wallet list tab uses 101.
                this.fragment.startActivityForResult(intent, 100)
            }
        }
    }
}
