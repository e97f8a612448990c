/*
 * Turns each non-null save state into screen effects; a null state changes nothing.
 */
package note.edit

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import com.vitastudent.my.R
import note.edit.NoteEditViewModel.CreateState

class SaveStateObserver<T>(val activity: NoteActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        val createState = t as CreateState?
        createState?.let {
            // The checks are independent, so a single state can show the dialog and the toast and
            // also finish the screen.
            if (it.inputError != null) {
                activity.showNoInternetDialog()
            }
            if (it.saveError != null) {
                activity.showErrorToast(R.string.error_try_again)
            }
            // Any non-null saved value finishes the screen, whatever it holds.
            it.saved?.let {
                activity.finish()
            }
            if (it.isLoading) {
                ViewUtils.setVisible(activity.binding.progressBar)
            } else {
                // GONE rather than INVISIBLE, so the bar frees its space.
                activity.binding.progressBar.visibility = View.GONE
            }
        }
    }
}
