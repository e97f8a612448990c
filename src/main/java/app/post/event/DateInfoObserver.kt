/*
 * Formats each LocalDate with the fragment's date format into the date-time row's value; other
 * types are ignored.
 */
package app.post.event

import androidx.lifecycle.Observer
import org.threeten.bp.LocalDate

class DateInfoObserver<T>(private val screen: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(date: T) {
        (date as? LocalDate)?.let {
            screen.binding.dateTimeInfo.value = it.format(PostMediaEventFragment.dateFormat)
        }
    }
}
