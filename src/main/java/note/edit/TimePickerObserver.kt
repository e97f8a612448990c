/*
 * Opens a 24-hour time picker preset to each non-null time it receives. The chosen time goes
 * through TimeSetCallback to a FireTimeFunction bound to the activity's view model.
 */
package note.edit

import android.app.TimePickerDialog
import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import org.threeten.bp.LocalTime

class TimePickerObserver<T>(val activity: NoteActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        val localTime = t as LocalTime?
        if (localTime != null) {
            // A new callback and dialog are made on every non-null emission, so each one opens its
            // own dialog.
            val callback = FireTimeFunction(activity.viewModel)
            val dialog = TimePickerDialog(
                activity,
                TimeSetCallback(callback),
                localTime.hour,
                localTime.minute,
                true
            )
            dialog.show()
        }
    }

}
