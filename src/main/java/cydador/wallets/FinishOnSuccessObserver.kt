/*
 * On any emitted event, even null, sets the wallets screen's result to OK and closes the screen.
 */
package cydador.wallets

import android.app.Activity
import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.WalletsActivity

class FinishOnSuccessObserver(
        private val activity: WalletsActivity
) : Observer<Unit> {
    override fun onChanged(t: Unit?) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
