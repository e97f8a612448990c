package note.edit

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class FireTimeFunction(private val viewModel: NoteEditViewModel) : (LocalTime) -> Unit {

    override fun invoke(time: LocalTime) {
        val reminderDatetime = LocalDateTime.of(viewModel.date, time)
        val now = LocalDateTime.now()
        // The time is checked against now in the default zone. isBefore is strict, so exactly now
        // is accepted. Past times signal closeEvent and are not stored.
        if (reminderDatetime.isBefore(now)) {
            viewModel.closeEvent.value = Unit
        } else {
            viewModel.time = time
            viewModel.reminderDateTime.value = LocalDateTime.of(viewModel.date, time)
            viewModel.updateCanSave()
        }
    }

}
