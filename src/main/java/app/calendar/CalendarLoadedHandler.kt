package app.calendar

import app.question.mapping.toThemeColor
import com.cydador.android.features.calendar.CydadorCalendarViewModel
import com.cydador.android.features.calendar.CydadorCalendarViewModel.CalendarState
import forms.Record

/**
 * Publishes the title and palette of the loaded record, stores the record and loads the calendar.
 */
class CalendarLoadedHandler(
    val viewModel: CydadorCalendarViewModel
) : (Record) -> Unit {

    override fun invoke(userRecord: Record) {
        // The title comes from subtitle and the palette from the owner's theme color.
        viewModel.state.postValue(CalendarState(userRecord.subtitle, userRecord.owner?.toThemeColor()))
        // currentUser is set before loadCalendar, so the load started next already sees this
        // record.
        viewModel.currentUser = userRecord
        viewModel.loadCalendar(null)
    }
}
