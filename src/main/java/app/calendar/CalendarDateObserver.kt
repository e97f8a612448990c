/*
 * Keeps the activity's calendar view in step with an observed date, selecting each new value; the
 * value is cast to LocalDate, so any other type throws ClassCastException.
 */
package app.calendar

import androidx.lifecycle.Observer
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.vitastudent.my.R
import org.threeten.bp.LocalDate

class CalendarDateObserver<T>(val activity: CydadorCalendarActivity) : Observer<T> {
    override fun onChanged(date: T) {
        // Attempt to move to the date relevant for our user
        activity.findViewById<MaterialCalendarView>(R.id.mcv_apc_calendar).run {
            // A null current selection also counts as different, so the date is set then too.
            if (selectedDate?.date != date as LocalDate) setSelectedDate(date)
        }
    }
}
