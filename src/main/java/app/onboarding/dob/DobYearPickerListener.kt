/*
 * Reacts to a year chosen in a list dialog by opening a date picker limited to that year, and
 * sends the date the user sets to the activity's view model through dateSelected.
 */
package app.onboarding.dob

import android.view.View
import com.cydador.android.features.onboarding.migrateddob.MigratedDobActivity
import datepicker.DatePickerFragment
import org.threeten.bp.LocalDate

class DobYearPickerListener(private val activity: MigratedDobActivity) : d3.g_2.d_2 {
    override fun a(dialog: d3.g_2, view: View, position: Int, value: CharSequence) {
        // The chosen value must read as an integer year, or toInt throws NumberFormatException.
        val minDate = LocalDate.of(value.toString().toInt(), 1, 1)
        val now = LocalDate.now()
        val endDate = LocalDate.of(value.toString().toInt(), 12, 31)
        val maxDate: LocalDate
        val selectedDate: LocalDate
        // In the current year the picker may not go past today
        if (endDate.year == now.year) {
            selectedDate = now
            maxDate = now
        } else {
            // For a past year the picker opens on today's month and day in that year, e.g.
            // 2024-03-15 with 1990 gives 1990-03-15; withYear turns February 29 into February 28
            // in a non-leap year.
            selectedDate = now.withYear(value.toString().toInt())
            maxDate = endDate
        }
        DatePickerFragment.newInstance(minDate, maxDate, selectedDate).apply {
            onDateSet = this@DobYearPickerListener.activity.viewModel::dateSelected
        }.show(activity.fragmentManager, "DatePickerFragment")
    }
}
