package cydador.settings.ui

import android.content.Intent
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity

internal class OpenMembersListAction(
    private val activity: CydadorSettingsActivity
) : () -> Unit {

    override fun invoke() {
        // Sends the current cydador state, not the cydador the screen opened with, so loaded changes
        // reach the members list.
        val cydador = activity.viewModel.cydadorState.value
        val intent = Intent(activity, SyriTorListActivity::class.java)
        intent.putExtra("CYDADOR_MODEL", cydador)
        activity.startActivity(intent)
    }
}
