/*
 * Sets RESULT_CANCELED on the first back key event while no result is sent, then marks it sent;
 * returns false so the event is never consumed here.
 */
package app.payment.webview

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import com.cydador.android.ui.pay.globalpayments.GlobalPaymentsActivity

class BackKeyListener(
    val activity: GlobalPaymentsActivity
) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !activity.resultSent) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.resultSent = true
        }
        return false
    }
}
