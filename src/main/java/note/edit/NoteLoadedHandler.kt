/*
 * Copies a fetched ReminderDetails into NoteEditViewModel so that a later save updates that note.
 * It stores the note and derives savedNote, the note type, title, tags and an Editing view state,
 * and it sets the reminder time when one exists.
 */
package note.edit

import app.calendar.AppHelpers
import app.category.ColorPalette
import app.model6.Attachment
import app.question.mapping.toThemeColor
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import reminder.ReminderDetails
import m00.i
import m00.j

class NoteLoadedHandler(
  val viewModel: NoteEditViewModel,
) : (ReminderDetails) -> Unit {
  override fun invoke(r: ReminderDetails) {
    x00.a_2.a.a("Note retrieved: $r")
    viewModel.loadedNote = r
    viewModel.savedNote = r.schedule?.let {
      Attachment(
        it.summary,
        it.subtitle,
        it.owner?.toThemeColor() ?: ColorPalette.DEFAULT,
        it.location,
      )
    }
    viewModel.noteType.j(
      if (r.endDate != null) NoteActivity.NoteType.REMINDER
      else NoteActivity.NoteType.NOTE)
    // location fills both title and the Editing body; canSave is recomputed only when
    // updateCanSave is called.
    viewModel.title = r.location
    viewModel.tags = r.items
    val label = r.schedule?.subtitle
    val color = r.schedule?.owner?.toThemeColor() ?: ColorPalette.DEFAULT
    val reminder = r.schedule?.location
    val body = r.location
    viewModel.viewState.j(
      NoteEditViewModel.ViewState.Editing(label, color, reminder, body))

    // A null endDate leaves date, time and reminderDateTime at their current values.
    r.endDate
        ?.let { AppHelpers.toOffsetDateTime(it) }
        ?.let {
          viewModel.date = it.i
          viewModel.time = it.j
          viewModel.reminderDateTime.j(it)
        }
  }
}
