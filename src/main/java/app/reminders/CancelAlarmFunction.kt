/*
 * Turns a reminder's PendingIntent into a deferred Completable that, when subscribed, cancels its
 * alarm and sets it again through CancelAndRescheduleCallable.
 */
package app.reminders

import android.app.PendingIntent
import io.reactivex.Completable
import io.reactivex.functions.Function
import reminder.ReminderDetails

internal class CancelAlarmFunction(val scheduler: ReminderScheduler,
                                   val reminder: ReminderDetails) : Function<PendingIntent, Completable> {
    override fun apply(t: PendingIntent): Completable = Completable.fromCallable(CancelAndRescheduleCallable(this, t))
}
