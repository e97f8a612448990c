/*
 * Sets an exact wake-up alarm at the reminder's computeTriggerMillis time on the elapsed-realtime
 * clock. From Android M it uses setExactAndAllowWhileIdle so Doze does not hold the alarm back;
 * older versions use setExact.
 */
package app.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build
import java.util.concurrent.Callable

internal class SetExactAlarmCallable(private val owner: ScheduleAlarmFunction, private val intent: PendingIntent) : Callable<Unit> {
    override fun call() = with(owner) {
        val triggerTimeMillis = scheduler.computeTriggerMillis(reminder)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scheduler.alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    triggerTimeMillis,
                    intent)
        } else {
            scheduler.alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    triggerTimeMillis,
                    intent)
        }
    }
}
