/*
 * Stores a chosen end time and pushes it to displayedEndTime. The LocalDateTime.of call needs
 * endDate to be set, or !! throws.
 */
package app.post.event

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class UpdateEndTimeAction(private val viewModel: EventDatesViewModel) : Function1<LocalTime, Unit> {
    override fun invoke(time: LocalTime) {
        viewModel.endTime = time
        viewModel.displayedEndTime.l(viewModel.endTime)
        LocalDateTime.of(viewModel.endDate!!, viewModel.endTime!!)
    }
}
