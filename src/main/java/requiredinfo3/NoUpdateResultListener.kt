/*
 * Dialog button handler that ends the screen with RESULT_OK. It puts the profile from buildUpdate
 * into the "UPDATED_FIELDS" extra, then finishes the activity.
 */
package requiredinfo3

import android.app.Activity
import android.content.Intent
import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity

class NoUpdateResultListener(
    private val activity: CydadorRequiredInfoSettingsActivity
) : AlertDialog.DialogButtonListener {

    override fun onClick(dialog: AlertDialog, which: DialogAction) {

            // Passing false means no new creation date is set: the profile keeps the cydador's
            // schedule date, or is empty when the adapter has no questions.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(
                "UPDATED_FIELDS",
                activity.viewModel.buildUpdate(
                    activity.adapter?.buildQuestions(), false)))
            activity.finish()

    }
}
