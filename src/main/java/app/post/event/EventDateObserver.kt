/*
 * Formats each non-null LocalDate with the fragment's shared dateFormat into binding.i's value. A
 * null date leaves the shown text unchanged.
 */
package app.post.event

import androidx.lifecycle.Observer
import org.threeten.bp.LocalDate

class EventDateObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val date = it as LocalDate?
        if (date != null) {
            fragment.binding.i.value = date.format(PostMediaEventFragment.dateFormat)
        }
    }
}
