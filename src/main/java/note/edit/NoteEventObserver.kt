/*
 * Reacts to navigation events from the note view model. Only a Saving event keeps the activity's
 * debouncer active; any other event, or null, cancels it. Updated finishes the screen, while
 * Failed and Conflict show different error toasts, and other events do nothing more.
 */
package note.edit

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import com.vitastudent.my.R
import note.edit.NoteEditViewModel.NavEvent

class NoteEventObserver<T>(val activity: NoteActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        val navEvent = t as NavEvent?
        if (navEvent is NavEvent.Saving) {
            activity.debouncer.setActive()
        } else {
            activity.debouncer.cancel()
        }
        when (navEvent) {
            is NavEvent.Updated -> activity.finish()
            is NavEvent.Failed -> activity.showErrorToast(R.string.error_try_again)
            is NavEvent.Conflict -> activity.showErrorToast(R.string.no_internet)
            else -> { }
        }
    }

}
