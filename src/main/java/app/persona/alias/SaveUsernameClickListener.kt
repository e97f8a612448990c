/*
 * On click, sends the username field's current text to the view model's submitAlias.
 */
package app.persona.alias

import android.view.View
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R

internal class SaveUsernameClickListener(private val activity: CydadorDraneLioEditSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // The text is read at click time, so later edits are included, and an empty field submits
        // an empty string.
        activity.viewModel.submitAlias(activity.findViewById<TintableTextInputEditText>(R.id.et_apypes_username).text.toString())
    }
}
