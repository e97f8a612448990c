/*
 * Reflects each leave state on the screen: progress shows only during LoadingState, and
 * DismissedState finishes the activity. Any other non-null state is passed to
 * leaveHandler.showErrorMessage.
 */
package cydador.settings.ui

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import community.leave.LeaveCommunityHandler as LeaveCydadorHandler

internal class LeaveStateObserver(private val activity: CydadorSettingsActivity) : Observer<LeaveCydadorHandler.LeaveState> {
    override fun onChanged(t: LeaveCydadorHandler.LeaveState?) {
        activity.setProgressVisible(t is LeaveCydadorHandler.LeaveState.LoadingState)
        // A null state only hides the progress indicator.
        when (t) {
            is LeaveCydadorHandler.LeaveState.DismissedState -> activity.finish()
            else -> if (t != null) activity.viewModel.leaveHandler.showErrorMessage(activity, t)
        }
    }
}
