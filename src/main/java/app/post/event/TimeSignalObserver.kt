/*
 * Reacts to every change by calling l(Unit) on the wrapped r_2.
 */
package app.post.event

import androidx.lifecycle.Observer
import androidx.lifecycle.r_2

class TimeSignalObserver<T>(private val liveData: r_2<Unit>) : Observer<T> {
    override fun onChanged(time: T) {
        liveData.l(Unit)
    }
}
