/*
 * Stores a chosen start date and pushes it to startDateLive. When allDayState is true, the end
 * date follows it; otherwise the current startTime is re-sent to startTimeLive.
 */
package app.post.event

import org.threeten.bp.LocalDate

class UpdateStartDateAction(private val viewModel: EventDatesViewModel) : Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
        viewModel.startDate = date
        viewModel.startDateLive.l(date)
        // Only an exact true counts, so a null allDayState takes the else branch.
        if (viewModel.allDayState.value == true) {
            viewModel.endDate = date
            viewModel.endDateLive.l(date)
        } else {
            viewModel.startTimeLive.l(viewModel.startTime)
        }
    }
}
