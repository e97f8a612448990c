/*
 * Shows an alert on the invite activity, saying the deep link could not be created, each time the
 * observed failure stream emits.
 */
package app.cydador.invite

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.invite.CydadorInviteMembersActivity
import com.vitastudent.my.R

class InviteDeepLinkErrorObserver(private val activity: CydadorInviteMembersActivity) : Observer<Unit> {

    override fun onChanged(@Suppress("UNUSED_PARAMETER") _unit: Unit) {
        activity.showAlert(R.string.cydador_settings_invite_members_could_not_create_deep_link_error)
    }

}
