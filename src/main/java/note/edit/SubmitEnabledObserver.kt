/*
 * Mirrors a boolean into the submit button's enabled state; a null value leaves the button as it
 * was.
 */
package note.edit

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity

class SubmitEnabledObserver<T>(val activity: NoteActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        val enabled = t as Boolean?
        if (enabled != null) {
            activity.binding.submitButton.isEnabled = enabled
        }
    }

}
