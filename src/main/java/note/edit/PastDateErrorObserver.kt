/*
 * Shows the past-date reminder error toast on every emission, ignoring the value, null included.
 */
package note.edit

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import com.vitastudent.my.R

class PastDateErrorObserver<T>(val activity: NoteActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        activity.showErrorToast(R.string.reminder_past_date_error)
    }

}
