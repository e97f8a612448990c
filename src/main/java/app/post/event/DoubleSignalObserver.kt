/*
 * Any change, whatever its value, triggers l(Unit) on the wrapped r_2.
 */
package app.post.event

import androidx.lifecycle.Observer
import androidx.lifecycle.r_2

class DoubleSignalObserver<T>(private val liveData: r_2<Unit>) : Observer<T> {
    override fun onChanged(it: T) {
        liveData.l(Unit)
    }
}
