package cydador.settings.ui

import android.content.Intent
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import com.cydador.android.ui.cydador.settings.invite.CydadorInviteMembersActivity

internal class OpenInviteMembersAction(private val activity: CydadorSettingsActivity) : () -> Unit {

    override fun invoke() {
        // Invites are configured from the community, using the latest cydador state rather than the
        // cydador given to the view model.
        val configuration = CydadorInviteMembersActivity.Configuration.FromCommunity(activity.viewModel.cydadorState.value)
        activity.startActivity(
                Intent(activity, CydadorInviteMembersActivity::class.java)
                        .putExtra("padoqinvitemembers.configuration", configuration))
    }
}
