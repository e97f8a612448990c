/*
 * Handles the delete button by showing a cancelable confirmation dialog with localized title,
 * message and labels. Confirming runs DeleteCydadorAction for the host's activity, and cancelling
 * runs DefaultUnitAction.
 */
package cydador.settings.ui

import android.view.View
import app.feedback.DefaultUnitAction
import com.vitastudent.my.R
import app.category.ColorPalette

internal class DeleteCydadorClickListener(private val host: CydadorSettingsObserver) : (View) -> Unit {

    /**
     * The clicked view is ignored; the message is filled in with the singular community noun.
     */
    override fun invoke(p1: View) {
        val activity = host.activity
        activity.showOptionsDialog(
            title = activity.getString(R.string.delete_cydador_title),
            message = activity.getString(R.string.delete_cydador_message, activity.getString(R.string.community_noun_singular)),
            positiveLabel = activity.getString(R.string.delete_cydador_confirm),
            color = ColorPalette.DEFAULT,
            onConfirm = DeleteCydadorAction(activity),
            onCancel = DefaultUnitAction,
            negativeLabel = activity.getString(R.string.cancel),
            cancelable = true
        )
    }
}
