package app.calendar

import androidx.lifecycle.Observer
import com.cydador.android.features.calendar.CydadorCalendarViewModel
import com.cydador.android.features.calendar.CydadorCalendarViewModel.CalendarStatus

/**
 * This is invoked when [status] is changed.
 * Once the items are loaded, they are filtered for the currently selected date.
 */
class NavigationObserver(
        private val presenter: ItemFilterFunction,
        private val viewModel: CydadorCalendarViewModel
): Observer<CalendarStatus> {
    override fun onChanged(status: CalendarStatus?) {
		// Other statuses are ignored.
		if (status is CalendarStatus.LoadedStatus) {
            // selectedDate must already hold a date once data is loaded, or the !! throws.
            presenter.filterItems(viewModel.selectedDate.value!!, status.days)
        }
    }
}
