/*
 * Converts the dialog's picked values into a LocalDate for the fragment's onDateSet, and does
 * nothing when that callback is unset.
 */
package datepicker

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.threeten.bp.LocalDate

class DateSetListener(private val owner: DatePickerFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // The picker's month starts at 0, so 0 becomes January.
        owner.onDateSet?.invoke(LocalDate.of(year, month + 1, day))
    }
}
