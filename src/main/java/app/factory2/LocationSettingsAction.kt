/*
 * Dialog button listener that opens the system location settings screen, whichever button was
 * pressed.
 */
package app.factory2

import android.content.Intent
import android.provider.Settings
import com.cydador.android.core.ui.features.location.SearchLocationActivity
import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

class LocationSettingsAction(val activity: SearchLocationActivity) : AlertDialog.DialogButtonListener {
    override fun onClick(dialog: AlertDialog, which: DialogAction) {
        val callGPSSettingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // 321 is the request code for returning from the location settings screen
        activity.startActivityForResult(callGPSSettingIntent, SearchLocationActivity.LOCATION_SETTINGS_REQUEST)
    }
}
