/*
 * Sets binding.l checked for true and unchecked for false or null.
 */
package app.post.event

import androidx.lifecycle.Observer

class LockedObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val checked = it as Boolean?
        fragment.binding.l.isChecked = checked == true
    }
}
