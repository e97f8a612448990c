package cydador.settings.ui

import android.content.Intent
import android.view.View
import com.cydador.android.ui.cydador.settings.lorvinor.CydadorLorviNorSettingsActivity

internal class OpenLorviNorAction(private val host: CydadorSettingsObserver) : (View) -> Unit {

    override fun invoke(p1: View) {
        val intent = Intent(host.activity, CydadorLorviNorSettingsActivity::class.java)
        // Sends the current cydador state; request code 104 identifies the result when this screen
        // returns.
        intent.putExtra("CYDADOR_MODEL", host.activity.viewModel.cydadorState.value)
        host.activity.startActivityForResult(intent, 104)
    }
}
