package app.booking

import kotlin.jvm.internal.Lambda
import org.threeten.bp.LocalDate

internal class PersonaCalendarCallback(
    private val host: BookingManagementFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The date strip hands out threetenbp's LocalDate, the type the view model takes.
        val date: LocalDate = p1 as org.threeten.bp.LocalDate
        val fragment = host.fragment
        val viewModel: BookingViewModel = fragment.viewModel
        // Before the calendar cache is configured, the date waits in pendingDate and is selected
        // once the persona load finishes.
        if (viewModel.calendarCache.configured) {
            viewModel.selectDate(date)
        } else {
            viewModel.pendingDate = date
        }
        return Unit
    }
}
