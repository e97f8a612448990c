package app.withdraw

import android.app.Activity
import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.withdraw.WithdrawActivity

/**
 * Closes the withdraw screen with RESULT_OK on any change, whether the value is true, false or
 * null.
 */
class WithdrawFinishObserver(val activity: WithdrawActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        activity.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
