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

class UpdateResultListener(
    private val activity: CydadorRequiredInfoSettingsActivity
) : AlertDialog.DialogButtonListener {

    override fun onClick(dialog: AlertDialog, which: DialogAction) {

            // Passing true dates the profile now; when the adapter has no questions, the existing
            // contacts are kept as history.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(
                "UPDATED_FIELDS",

                activity.viewModel.buildUpdate(
                    activity.adapter?.buildQuestions(),true)))
            activity.finish()

    }
}
