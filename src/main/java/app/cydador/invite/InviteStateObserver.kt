/*
 * Turns invite state changes into feedback on the screen. Loading shows the activity's loading
 * indicator. Any other state, including null, hides the indicator and opens an alert whose OK
 * button finishes the activity through FinishDialogListener.
 */
package app.cydador.invite

import androidx.lifecycle.Observer
import app.dialogs.AlertDialog
import app.cydador.invite.InviteViewModel.InviteState
import com.cydador.android.ui.cydador.settings.invite.CydadorInviteMembersActivity
import com.vitastudent.my.R

class InviteStateObserver(val activity: CydadorInviteMembersActivity) : Observer<InviteState> {

    override fun onChanged(t: InviteState?) {
        if (t is InviteState.Loading) {
            activity.loadingState.setActive()
        } else {
            activity.loadingState.cancel()
            val messageRes: Int
            val titleRes: Int
            if (t is InviteState.NoInternet) {
                titleRes = R.string.no_internet
                messageRes = R.string.no_internet_connection
            } else {//other error
                titleRes = R.string.error
                messageRes = R.string.error_try_again
            }

            AlertDialog.AlertDialogBuilder(activity).apply {
                this.titleRes = titleRes
                this.messageRes = messageRes
                positiveButton = R.string.ok
                // The listener gets this observer, not the activity, and reaches the activity
                // through its public activity property.
                positiveListener = FinishDialogListener(this@InviteStateObserver)
            }.show()
        }
    }

}
