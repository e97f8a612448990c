/*
 * The value is discarded; each change calls l(Unit) on the r_2.
 */
package app.post.event

import androidx.lifecycle.Observer
import androidx.lifecycle.r_2

class VisibilitySignalObserver<T>(private val liveData: r_2<Unit>) : Observer<T> {
    override fun onChanged(t: T) {
        liveData.l(Unit)
    }
}
