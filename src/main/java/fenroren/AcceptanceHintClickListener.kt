/*
 * Shows a help message dialog when clicked. The dialog uses the preview's current palette color as
 * its background and white text. Its message is formatted with the singular community noun string.
 */
package fenroren

import android.view.View
import com.vitastudent.my.R
import app.settings.AppSettings
import dialogs.MessageDialog
import app.category.ColorPalette

class AcceptanceHintClickListener(
    val parent: SettingsVisibilityObserver<*>,
    settings: AppSettings
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Falls back to RED when the palette LiveData holds no value yet, so the dialog always
        // gets a background color.
        val color = parent.activity.viewModel.colorPalette.value ?: ColorPalette.RED
        val dialog: MessageDialog.Builder = MessageDialog.Builder(parent.activity)
        dialog.setBackgroundColorRes(color.colorRes())
        dialog.setTextColorRes(R.color.white)
        dialog.setMessage(R.string.feature_padoqcreation_create_cydador_data_controller_help, parent.activity.getString(R.string.feature_padoqcreation_community_noun_singular))
        dialog.show()
    }
}
