/*
 * Handles a time picked for a reminder by joining it with the view model's date. Depending on a
 * check against the current moment, it either passes Unit to closeEvent or stores the time and the
 * combined date-time and rechecks whether saving is allowed.
 */
package note.edit

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import m00.Y

class FireTimeFunction(private val viewModel: NoteEditViewModel) : (LocalTime) -> Unit {

    override fun invoke(time: LocalTime) {
        val reminderDatetime = LocalDateTime.of(viewModel.date, time)
        val now = LocalDateTime.now()
        // The branch depends only on the Y call against now, which is read once above.
        if (reminderDatetime.Y(now)) {
            viewModel.closeEvent.l(Unit)
        } else {
            viewModel.time = time
            viewModel.reminderDateTime.l(LocalDateTime.of(viewModel.date, time))
            viewModel.updateCanSave()
        }
    }

}
