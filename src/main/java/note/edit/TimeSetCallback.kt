package note.edit

import android.app.TimePickerDialog
import android.widget.TimePicker

class TimeSetCallback(
    val callback: (m00.g_2) -> Unit,
) : TimePickerDialog.OnTimeSetListener {
    /**
     * Android passes hour as 0 to 23 and minute as 0 to 59.
     */
    override fun onTimeSet(picker: TimePicker, hour: Int, minute: Int) {
        callback.invoke(m00.g_2.of(hour, minute))
    }
}
