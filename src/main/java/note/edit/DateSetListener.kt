/*
 * Turns a date-picker callback into a LocalDate and hands it to the given function.
 */
package note.edit

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.threeten.bp.LocalDate

class DateSetListener(val listener: (LocalDate) -> Unit) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months count from 0 while LocalDate months count from 1, so January arrives
        // as 0 and is passed on as 1.
        val localDate = LocalDate.of(year, month + 1, dayOfMonth)
        listener.invoke(localDate)
    }

}
