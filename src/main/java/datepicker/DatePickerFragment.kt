/*
 * Shows a date dialog whose start date and optional bounds come from the arguments bundle, and
 * reports the pick through onDateSet. newInstance stores the three dates, onCreateDialog reads
 * them back, and DateSetListener builds the LocalDate.
 */
package datepicker

import android.app.Dialog
import android.app.DatePickerDialog
import android.app.DialogFragment
import android.os.Bundle
import java.util.Calendar
import org.threeten.bp.LocalDate
import m00.n_2
import m00.J
import m00.P
import m00.e0
import m00.i
import m00.k

class DatePickerFragment : DialogFragment() {
    val dateSetListener by lazy {
        DateSetListener(this@DatePickerFragment)
    }
    var onDateSet: Function1<@ParameterName(name = "date") LocalDate, Unit>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing selecteddate falls back to today's fields from Calendar. The month is an
        // ordinal, zero-based like Calendar.MONTH.
        val selectedDate = arguments?.getSerializable("selecteddate") as? LocalDate
        val calendar = Calendar.getInstance()
        return DatePickerDialog(
            activity, dateSetListener,
            selectedDate?.i ?: calendar.get(Calendar.YEAR),
            selectedDate?.e0()?.ordinal ?: calendar.get(Calendar.MONTH),
            selectedDate?.k?.toInt() ?: calendar
                .get(Calendar.DAY_OF_MONTH)
        ).apply {
            (arguments?.getSerializable("mindate") as? LocalDate)?.let {
                // A bound is set only when given; DatePicker bounds are milliseconds since the
                // epoch, and the value set is the result times 1000.
                datePicker.minDate = it.P().J(n_2.n) * 1000
            }

            (arguments?.getSerializable("maxdate") as? LocalDate)?.let {
                datePicker.maxDate = it.P().J(n_2.n) * 1000
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Any date may be null: a null bound leaves that side open, and a null date opens on
         * today.
         */
        fun newInstance(
            minDate: LocalDate?,
            maxDate: LocalDate?,
            date: LocalDate?
        ): DatePickerFragment {
            return DatePickerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("mindate", minDate)
                    putSerializable("maxdate", maxDate)
                    putSerializable("selecteddate", date)
                }
            }
        }
    }

}
