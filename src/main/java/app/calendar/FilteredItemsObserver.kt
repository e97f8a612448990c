package app.calendar

import androidx.lifecycle.Observer
import com.cydador.android.features.calendar.CydadorCalendarViewModel
import com.cydador.android.features.calendar.CydadorCalendarViewModel.CalendarStatus

/**
 * This observer is invoked when user [selectedDate] has changed.
 * If no data is currently being loaded, then it is safe to filter items.
 * However, if we are loading data we have to wait until new data is received on the [status].
 */
class FilteredItemsObserver(
        private val presenter: ItemFilterFunction,
        private val viewModel: CydadorCalendarViewModel
): Observer<org.threeten.bp.LocalDate> {
    override fun onChanged(date: org.threeten.bp.LocalDate?) {
        // While loading, nothing is filtered here; NavigationObserver filters once the loaded
        // status arrives.
        if (!viewModel.loadingInProgress.get()) {
            val status = viewModel.status.value
			// Without a loaded status nothing is posted, so the previous filtered list stays.
			val listOfItems = if (status is CalendarStatus.LoadedStatus) status.days else null
            listOfItems?.let { presenter.filterItems(date!!, it) }
        }
    }
}
