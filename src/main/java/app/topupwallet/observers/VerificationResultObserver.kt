package app.topupwallet.observers

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity
import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import com.vitastudent.my.R
import app.ui2.SystemBars
import app.ui2.ViewUtils.setVisible

/**
 * Observes the result of card verification.
 * On success, shows the success overlay and updates status bar color.
 * On failure, shows verification failure error.
 */
class VerificationResultObserver<T>(
    val activity: TopUpWalletActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        // Every non-success state maps to VERIFICATION_FAILURE, whatever the cause.
        if ((t as TopUpWalletViewModel.LoadingState).isSuccess) {
            // The status bar is dimmed to match the success overlay shown next.
            SystemBars.setStatusBarColor2(activity, R.color.black_75_percent_opacity)
            setVisible(activity.findCachedViewById(R.id.fl_atuw_success) as FrameLayout)
        } else {
            TopUpWalletActivity.showError(activity, TopUpWalletViewModel.TopUpError.VERIFICATION_FAILURE)
        }
    }
}
