/*
 * Writes each non-null LocalTime into the date-time row's additional value, using the fragment's
 * shared time format.
 */
package app.post.event

import androidx.lifecycle.Observer
import org.threeten.bp.LocalTime

class AdditionalValueObserver<T>(private val screen: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(endTime: T) {
        (endTime as LocalTime?)?.let {
            screen.binding.dateTimeInfo.additionalValue = PostMediaEventFragment.timeFormat.format(it)
        }
    }
}
