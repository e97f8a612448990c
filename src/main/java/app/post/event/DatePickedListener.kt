/*
 * Turns a DatePickerDialog selection into a LocalDate for the callback.
 */
package app.post.event

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.threeten.bp.LocalDate

class DatePickedListener(private val callback: (LocalDate) -> Unit) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        // The dialog's month is 0-based, so 0 (January) becomes 1.
        callback.invoke(LocalDate.of(year, month + 1, day))
    }
}
