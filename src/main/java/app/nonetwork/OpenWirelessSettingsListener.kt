/*
 * Dialog button listener that starts the system wireless settings screen from the no-network
 * activity, ignoring the action and leaving the dialog itself undismissed.
 */
package app.nonetwork

import android.content.Intent
import android.provider.Settings
import app.dialogs.AlertDialog
import app.dialogs.DialogAction
import com.cydador.android.core.ui.features.nonetwork.NoNetworkActivity

class OpenWirelessSettingsListener internal constructor(private val activity: NoNetworkActivity) : AlertDialog.DialogButtonListener {
    override fun onClick(dialog: AlertDialog, action: DialogAction) {
        activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }
}
