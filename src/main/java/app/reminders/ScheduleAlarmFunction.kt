/*
 * Wraps a reminder's PendingIntent in a deferred Completable that sets its exact alarm through
 * SetExactAlarmCallable, without cancelling first.
 */
package app.reminders

import android.app.PendingIntent
import io.reactivex.Completable
import io.reactivex.functions.Function
import reminder.ReminderDetails

internal class ScheduleAlarmFunction(val scheduler: ReminderScheduler,
                                     val reminder: ReminderDetails) : Function<PendingIntent, Completable> {
    override fun apply(t: PendingIntent): Completable = Completable.fromCallable(SetExactAlarmCallable(this, t))
}
