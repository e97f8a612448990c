package updatecard

import android.app.Activity
import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity

/**
 * The card was saved: the screen closes with RESULT_OK.
 */
class FinishObserver(private val activity: UpdateCreditCardActivity) : Observer<Unit> {
    override fun onChanged(event: Unit?) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
