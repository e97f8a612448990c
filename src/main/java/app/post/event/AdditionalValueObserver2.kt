/*
 * Takes each nullable LocalTime, formats it with the fragment's shared timeFormat and writes it to
 * binding.i's additionalValue. A null time leaves the field as it was.
 */
package app.post.event

import androidx.lifecycle.Observer
import org.threeten.bp.LocalTime

class AdditionalValueObserver2<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val date = it as LocalTime?
        if (date != null) {
            fragment.binding.i.additionalValue = PostMediaEventFragment.timeFormat.format(date)
        }
    }
}
