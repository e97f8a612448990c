/*
 * Shows a help dialog about the acceptance checkbox, with its header tinted by the given palette,
 * a white accent, and the community noun lowercased into the message.
 */
package app.gartaren

import android.view.View
import app.category.ColorPalette
import com.vitastudent.my.R
import dialogs.AlertDialog

class HelpClickListener(
    private val fragment: GartaRenFragment,
    private val persona: ColorPalette
) : View.OnClickListener {
    override fun onClick(v: View) {
        AlertDialog.AlertDialogBuilder(fragment.requireContext())
            .setHeaderColor(persona.colorRes())
            .setAccentColor(R.color.white)
            .setMessage(R.string.cydador_join_acceptance_help, fragment.getString(R.string.community_noun_singular).toLowerCase())
            .show()
    }
}
