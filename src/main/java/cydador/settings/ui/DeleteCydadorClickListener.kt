package cydador.settings.ui

import android.view.View
import app.feedback.DefaultUnitAction
import com.vitastudent.my.R
import palette.PadoqPalette

internal class DeleteCydadorClickListener(private val host: SettingsViewBinder) : (View) -> Unit {

    override fun invoke(p1: View) {
        val activity = host.activity
        // Nothing is sent until the destructive positive button is pressed; cancel runs only the
        // default unit action.
        activity.showOptionsDialog(
            title = activity.getString(R.string.delete_cydador_title),
            message = activity.getString(R.string.delete_cydador_message, activity.getString(R.string.community_noun_singular)),
            positiveText = activity.getString(R.string.delete_cydador_confirm),
            destructive = true,
            onPositive = DeleteCydadorAction(activity),
            positiveTextColor = PadoqPalette.DEFAULT,
            negativeText = activity.getString(R.string.cancel),
            onNegative = DefaultUnitAction
        )
    }
}
