/*
 * Draws CreateBadgeViewModel.State onto CreateBadgeActivity. Loading shows the animation and locks
 * the inputs, Success returns RESULT_OK and closes the screen, and Failure shows a retry toast.
 */
package badges

import android.app.Activity
import androidx.lifecycle.Observer
import app.feedback.BaseActivity
import app.ui2.ViewUtils
import com.cydador.android.ui.cydador.settings.badges.create.CreateBadgeActivity
import com.cydador.android.ui.cydador.settings.badges.create.CreateBadgeViewModel
import com.vitastudent.my.R

class BadgeStateObserver(val activity: CreateBadgeActivity) : Observer<CreateBadgeViewModel.State> {

    override fun onChanged(state: CreateBadgeViewModel.State) {
        ViewUtils.setVisible(activity.binding.loadingAnimation, state == CreateBadgeViewModel.State.Loading)
        // Every state other than Loading re-enables the button, which overrides an earlier false
        // from BadgeEnabledObserver until that observer fires again.
        activity.binding.createButton.isEnabled = state != CreateBadgeViewModel.State.Loading
        activity.binding.badgeImage.isEnabled = state != CreateBadgeViewModel.State.Loading
        activity.binding.nameInputLayout.isEnabled = state != CreateBadgeViewModel.State.Loading
        // Loading matches neither branch, so only the view toggles above apply to it.
        if (state == CreateBadgeViewModel.State.Success) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else if (state == CreateBadgeViewModel.State.Failure) {
            activity.showErrorToast(R.string.core_error_try_again)
        }
    }

}
