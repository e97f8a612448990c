package app.topupwallet.observers

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity

/**
 * Observer for simple unit events to finish the Activity.
 */
class ActivityFinishObserver<T>(
    val activity: TopUpWalletActivity,
) : Observer<T> {
    /**
     * Any emitted value, including null, finishes the activity; the value itself is ignored.
     */
    override fun onChanged(t: T) {
        activity.finish()
    }
}
