/*
 * Success callback that builds a DetailsState from a Record and gives it to the view model's
 * details. The owner becomes a theme colour, and meta.schedule is mapped through ApiMappers.
 */
package app.booking.ui

import app.question.mapping.toThemeColor
import common.ApiMappers
import forms.Record

internal class DetailsSuccessHandler(
    private val viewModel: BookingViewModel
) : (Record) -> Unit {
    override fun invoke(record: Record) {
        viewModel.details.j(BookingViewModel.DetailsState(
            record.owner?.toThemeColor(),
            record.meta?.schedule?.let {
                // Either field stays null when owner, meta or schedule is null.
                ApiMappers.toModelWithItems(it)
            }
        ))
    }
}
