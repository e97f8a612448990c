package app.booking

import kotlin.jvm.internal.Lambda
import time.LocalDate

internal class PersonaCalendarCallback(
    private val host: BookingManagementFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The date strip hands out threetenbp's LocalDate; the view model takes its m00 form.
        val date: LocalDate = m00.e_2.n.queryFrom(p1 as org.threeten.bp.LocalDate)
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
