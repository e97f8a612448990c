/*
 * Applies a Boolean to the start/end rows, and binding.c's checked state follows it. When true,
 * the text views inside binding.i and binding.y are hidden and the end date is set to the start
 * date. When false, the stored start and end times are pushed to displayedStartTime and
 * displayedEndTime. null counts as false.
 */
package app.post.event

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import org.threeten.bp.LocalDateTime

class ToggleStartObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val enabled = it as Boolean?

        fun PostMediaEventFragment.setDefaultTimeUi(isDefault: Boolean) {
            binding.c.isChecked = isDefault
            if (isDefault) {
                // Only the text view with id tv_liiav_additional_value inside each row is hidden,
                // and the rows themselves stay visible.
                binding.i.findViewById<AppCompatTextView>(R.id.tv_liiav_additional_value).visibility = View.GONE
                binding.y.findViewById<AppCompatTextView>(R.id.tv_liiav_additional_value).visibility = View.GONE
                // The plain field is set before endDateLive receives it, so both hold the start
                // date. A null start date is copied as null.
                viewModel.endDate = viewModel.startDate
                viewModel.endDateLive.l(viewModel.endDate)
            } else {
                viewModel.startTime = viewModel.startTime
                viewModel.displayedStartTime.l(viewModel.startTime)
                // LocalDateTime.of needs a non-null date and time. This branch therefore throws
                // NullPointerException if startDate, startTime, endDate or endTime is unset.
                LocalDateTime.of(viewModel.startDate!!, viewModel.startTime!!)
                viewModel.endTime = viewModel.endTime
                viewModel.displayedEndTime.l(viewModel.endTime)
                LocalDateTime.of(viewModel.endDate!!, viewModel.endTime!!)
            }
        }

        fragment.setDefaultTimeUi(enabled == true)
    }
}
