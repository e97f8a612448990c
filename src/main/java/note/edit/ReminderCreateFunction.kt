/*
 * Turns a newly created ReminderDetails into the follow-up step of save's create chain: for a
 * REMINDER note it creates a pending intent and schedules the alarm, and otherwise it returns
 * nx.c_2.i.
 */
package note.edit

import app.reminders.ScheduleAlarmFunction
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import reminder.ReminderDetails

class ReminderCreateFunction(
  val viewModel: NoteEditViewModel,
) : ix.h_2<Any?, Any?> {
  override fun apply(t: Any?): cx.a_2 {
    val r = t as ReminderDetails
    return if (viewModel.noteType.value == NoteActivity.NoteType.REMINDER) {
      cx.a_2.of(viewModel.noteUseCase.createPendingIntent(r)
          .flatMapCompletable(ScheduleAlarmFunction(viewModel.noteUseCase, r)))
    } else {
      nx.c_2.i
    }
  }
}
