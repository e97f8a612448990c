/*
 * Stores a chosen end date, pushes it to endDateLive, then re-sends the current endTime to
 * endTimeLive.
 */
package app.post.event

import org.threeten.bp.LocalDate

class UpdateEndDateAction(private val viewModel: EventDatesViewModel) : Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
        viewModel.endDate = date
        viewModel.endDateLive.l(date)
        viewModel.endTimeLive.l(viewModel.endTime)
    }
}
