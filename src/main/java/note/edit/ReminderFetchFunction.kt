/*
 * Supplies the follow-up step of save's update chain, scheduling an alarm for the updated
 * ReminderDetails only when the note is a REMINDER.
 */
package note.edit

import app.reminders.ScheduleAlarmFunction
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import reminder.ReminderDetails
import java.util.Date

class ReminderFetchFunction(
  val viewModel: NoteEditViewModel,
) : ix.h_2<Any?, Any?> {
  override fun apply(t: Any?): cx.a_2 {
    val r = t as ReminderDetails
    return if (viewModel.noteType.value != NoteActivity.NoteType.REMINDER) {
      nx.c_2.i
    } else {
      val endDate = r.endDate
      // Only an endDate strictly later than now schedules; an endDate a minute in the past, or
      // none at all, yields nx.c_2.i.
      if (endDate != null && endDate.after(Date())) {
        cx.a_2.of(viewModel.noteUseCase.createPendingIntent(r)
            .flatMapCompletable(ScheduleAlarmFunction(viewModel.noteUseCase, r)))
      } else {
        nx.c_2.i
      }
    }
  }
}
