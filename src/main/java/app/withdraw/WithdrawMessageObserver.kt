/*
 * Shows each message it receives in the activity's message dialog; the value is declared non-null.
 */
package app.withdraw

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.withdraw.WithdrawActivity

class WithdrawMessageObserver(val activity: WithdrawActivity) : Observer<String> {

    override fun onChanged(it: String) {
        activity.showMessageDialog(it)
    }
}
