/*
 * Closes the note screen by finishing its activity on any click; NoteTypeObserver attaches it to
 * the close button.
 */
package note.edit

import android.view.View
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity

class CloseClickListener(val activity: NoteActivity) : View.OnClickListener {

    override fun onClick(view: View) {

        activity.finish()
    }


}
