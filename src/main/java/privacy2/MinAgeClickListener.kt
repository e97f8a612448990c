/*
 * Opens a one-line numeric input dialog filled with the current minimum age. When the user applies
 * it, the entered text goes to MinAgeInputCallback.
 */
package privacy2

import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.vitastudent.my.R
import d3.AlertDialog

internal class MinAgeClickListener(private val activity: CydadorPrivacyEditActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val builder = AlertDialog.AlertDialogBuilder(activity)
        builder.title(R.string.cydador_settings_privacy_min_age)
        builder.inputLines = 1
        builder.inputColor(activity.palette.colorRes())
        builder.input(
            "",
            (activity.viewModel.minAgeLive.value ?: 0).toString(),
            false,
            MinAgeInputCallback(activity)
        )
        builder.inputType = InputType.TYPE_CLASS_NUMBER
        builder.positiveButton(R.string.apply)
        builder.buttonColor(activity.palette.colorRes())
        builder.textColor(R.color.primaryTextColorLight)
        // The length filter is added after the dialog is built and before it is shown, and only if
        // the dialog has an input field.
        val dialog = AlertDialog(builder.negativeButton(R.string.cancel))
        val inputField = dialog.inputField
        if (inputField != null) {
            // Keep the existing filters and limit the input to two digits
            inputField.filters = arrayOf(*inputField.filters, InputFilter.LengthFilter(2))
        }
        dialog.show()
    }
}
