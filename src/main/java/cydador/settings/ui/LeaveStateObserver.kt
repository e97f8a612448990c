package cydador.settings.ui

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import cydador.LeaveCydadorHandler

internal class LeaveStateObserver(private val activity: CydadorSettingsActivity) : Observer<LeaveCydadorHandler.LeaveCydadorState> {
    override fun onChanged(t: LeaveCydadorHandler.LeaveCydadorState?) {
        activity.setProgressVisible(t is LeaveCydadorHandler.LeaveCydadorState.LoadingState)
        // Dismissal closes the settings screen; any other state, null included, goes to the leave
        // dialog to render.
        when (t) {
            is LeaveCydadorHandler.LeaveCydadorState.DismissedState -> activity.finish()
            else -> activity.viewModel.leaveHandler.showLeaveDialog(activity, t)
        }
    }
}
