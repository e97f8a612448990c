/*
 * Adapts a callback into a TimePickerDialog listener, giving it the chosen hour and minute as a
 * LocalTime with zero seconds.
 */
package app.post.event

import android.app.TimePickerDialog
import android.widget.TimePicker
import org.threeten.bp.LocalTime

class TimeSetListener(val callback: (LocalTime) -> Unit) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        callback.invoke(LocalTime.of(hourOfDay, minute))
    }
}
