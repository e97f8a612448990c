/*
 * Checks the entered minimum age. A valid value is stored on the draft, in the live data and in
 * the change tracker. Otherwise an error dialog is shown.
 */
package privacy2

import app.booking.DialogErrorHelper
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.vitastudent.my.R
import d3.AlertDialog

internal class MinAgeInputCallback(activity: CydadorPrivacyEditActivity) :
    AlertDialog.InputCallback {

    private val activity: CydadorPrivacyEditActivity = activity

    override fun onInput(
        dialog: AlertDialog,
        userInput: CharSequence,
    ) {
        var isValid = false
        // Empty or non-numeric text becomes 0 and is rejected. For example, "abc" gives 0 and
        // leads to the error dialog.
        val limit = userInput.toString().toIntOrNull() ?: 0
        val repository = activity.viewModel

        // Minimum ages below 13 are rejected
        if (limit >= 13) {
            repository.cydadorLiveData.value?.limit = limit
            repository.minAgeLive.value = limit
            val initLimit = repository.initialMinAge
            // The tracker keeps the level only when it differs from the starting value. With
            // initialMinAge 18, entering 18 sets it to null, while 21 stores 21.
            if (initLimit == null || limit != initLimit) {
                repository.changeTracker.level = limit
            } else {
                repository.changeTracker.level = null
            }
            isValid = true
        }

        if (!isValid) {
            val dialogBuilder = AlertDialog.AlertDialogBuilder(activity)
            dialogBuilder.message(R.string.cydador_settings_privacy_min_age_invalid)
            dialogBuilder.positiveButton(R.string.ok)
            DialogErrorHelper.show(activity.palette, dialogBuilder)
        }
    }
}
