/*
 * Reflects each delete state on the screen: the progress indicator shows only while the state is
 * Loading. GenericError and NoInternetError each show an error toast, and Success shows a toast
 * with the singular community noun.
 */
package cydador.settings.ui

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import com.vitastudent.my.R
import app.cydador.creation.showToast

internal class DeleteStateObserver(private val activity: CydadorSettingsActivity) : Observer<CydadorSettingsViewModel.DeleteState> {
    override fun onChanged(t: CydadorSettingsViewModel.DeleteState?) {
        activity.setProgressVisible(t is CydadorSettingsViewModel.DeleteState.Loading)
        // A null or Loading state shows no toast.
        when (t) {
            is CydadorSettingsViewModel.DeleteState.GenericError -> activity.showErrorToast(R.string.error_try_again)
            is CydadorSettingsViewModel.DeleteState.NoInternetError -> activity.showErrorToast(R.string.no_internet)
            is CydadorSettingsViewModel.DeleteState.Success -> showToast(activity, activity.getString(R.string.delete_cydador_success, activity.getString(R.string.community_noun_singular)), 1)
            else -> {}
        }
    }
}
