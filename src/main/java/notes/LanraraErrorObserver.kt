/*
 * Shows the activity's notes-retrieval error toast for each emitted error. The throwable's content
 * is never used.
 */
package notes

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.lanrara.LanraraActivity
import com.vitastudent.my.R

class LanraraErrorObserver(
        private val activity: LanraraActivity
) : Observer<Throwable> {

    override fun onChanged(error: Throwable) {
        activity.showErrorToast(R.string.error_notes_retrieval)
    }
}
