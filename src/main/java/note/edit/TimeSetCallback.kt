/*
 * Adapts a TimePickerDialog selection to a LocalTime callback; for example, hour 14 and minute 30
 * become 14:30 with zero seconds.
 */
package note.edit

import android.app.TimePickerDialog
import android.widget.TimePicker

class TimeSetCallback(
    val callback: (org.threeten.bp.LocalTime) -> Unit,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(picker: TimePicker, hour: Int, minute: Int) {
        callback.invoke(org.threeten.bp.LocalTime.of(hour, minute))
    }
}
