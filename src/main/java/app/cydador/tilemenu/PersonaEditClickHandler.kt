/*
 * Handles taps on the edit-persona button that TileStateObserver wires up, reaching the fragment
 * through that observer. With a current persona in alertState, it opens the edit settings activity
 * in Edit mode for the fragment's community and that persona. Without one, it shows the
 * cydador_tile_requires_current_persona toast.
 */
package app.cydador.tilemenu

import android.view.View
import android.widget.Toast
import app.calendar.toUserMember
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R

class PersonaEditClickHandler(val that: TileStateObserver<*>): (View) -> Unit {
    override fun invoke(view: View) {
        val persona = that.that.alertState
        if(persona != null) {
            that.that.startActivity(
                CydadorDraneLioEditSettingsActivity.createIntent(that.that.requireContext(),
                    CydadorDraneLioEditSettingsActivity.Configuration.Edit(
                        that.that.community, persona.toUserMember())))
        } else {
            Toast.makeText(that.that.requireContext(), R.string.cydador_tile_requires_current_persona,
                Toast.LENGTH_SHORT).show()
        }
    }
}
