/*
 * Shows or hides the edit button from a boolean. On true it also attaches a debounced click
 * handler that builds an edit config from the view model and opens the questionnaire screen for a
 * result. It also hides the required-info label.
 */
package app.persona.alias

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui2.hide
import app.ui2.setVisible
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.questionnaire.PersonaEditQuestionnaireActivity
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

internal class ShowEditButtonObserver(private val activity: CydadorDraneLioEditSettingsActivity) : Observer<Boolean> {

    @Suppress("MagicNumber")
    override fun onChanged(t: Boolean) {
        if (t) {
            // The listener is attached again on each true value, and it reads view model values
            // when clicked, not when attached.
            activity.findViewById<PaletteSolidGradientButton>(R.id.psgb_apypes_edit).setDebouncedClickListener {
                with(activity.viewModel) {
                    // A click requires persona, personaField and personaDetails.attachments to be
                    // set, since each is unwrapped with !!.
                    val editable = persona.value!!.contacts
                    val config = PersonaEditQuestionnaireActivity.EditConfig(
                            personaId,
                            personaDetails.uuid,
                            personaField.value!!,
                            mergeFields(editable.orEmpty(), personaDetails.attachments!!, strict = false),
                            showGuide = false,
                            showWelcomeKickPing = false
                    )
                    // Started for a result, so the outcome reaches the activity's onActivityResult
                    // with this request code.
                    activity.startActivityForResult(
                            Intent(activity, PersonaEditQuestionnaireActivity::class.java)
                                    .putExtra("arg.personaeditquestionnaire.config", config),
                            432
                    )
                }
            }
            activity.findViewById<TextView>(R.id.tv_apypes_section_required_info).hide()
        }
        // Visibility follows the value on both paths. A false value hides the button but leaves
        // any earlier listener and the hidden label as they were.
        activity.findViewById<PaletteSolidGradientButton>(R.id.psgb_apypes_edit).setVisible(t)
    }
}
