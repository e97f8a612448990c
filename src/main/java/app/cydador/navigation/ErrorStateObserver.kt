/*
 * Reacts to details-state changes on the cydador view screen. Hidden and OfflineDetails show an
 * error with a reset-selection action, while Failed shows an access-denied dialog whose button
 * listener is FinishActionListener. Any state other than Refreshing also rebuilds the options
 * menu.
 */
package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorDetailsState
import com.vitastudent.my.R
import dialogs.AlertDialog

class ErrorStateObserver<T>(
    private val activity: CydadorViewActivity,
) : Observer<T> {
    override fun onChanged(value: T?) {
        // The safe cast yields null for anything that is not a CydadorDetailsState. Null matches
        // none of the branches but is not Refreshing, so it still invalidates the menu.
        val state = value as? CydadorDetailsState?
        if (state == CydadorDetailsState.Hidden) {
            activity.showError(R.string.error_try_again, ResetSelectionAction(activity))
        } else if (state == CydadorDetailsState.OfflineDetails) {
            activity.showError(R.string.no_internet, ResetSelectionAction(activity))
        } else if (state == CydadorDetailsState.Failed) {
            val builder: AlertDialog.AlertDialogBuilder =
                AlertDialog.AlertDialogBuilder(activity)
            builder.setMessage(R.string.cydador_view_access_denied, activity.getString(R.string.community_noun_singular))
            builder.setPositiveButton(R.string.ok)
            builder.setButtonColor(activity.palette.colorRes())
            builder.buttonListener = FinishActionListener(activity)
            builder.show()
        }
        if (state != CydadorDetailsState.Refreshing) {
            activity.invalidateOptionsMenu()
        }
    }
}
