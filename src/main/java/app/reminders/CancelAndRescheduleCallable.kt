/*
 * Cancels any alarm registered for the given PendingIntent, then sets an exact wake-up alarm at
 * the reminder's computeTriggerMillis time on the elapsed-realtime clock. On Android M and later
 * it uses setExactAndAllowWhileIdle so the alarm can also fire during Doze; older versions use
 * setExact.
 */
package app.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build
import java.util.concurrent.Callable

internal class CancelAndRescheduleCallable(private val owner: CancelAlarmFunction, private val intent: PendingIntent) : Callable<Unit> {
    override fun call() = with(owner) {
        scheduler.alarmManager.cancel(intent)
        val nextTriggerMillis = scheduler.computeTriggerMillis(reminder)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scheduler.alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    nextTriggerMillis,
                    intent)
        } else {
            scheduler.alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    nextTriggerMillis,
                    intent)
        }
    }
}
