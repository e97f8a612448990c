/*
 * Every change calls l(Unit) on the wrapped r_2; values are unused.
 */
package app.post.event

import androidx.lifecycle.Observer
import androidx.lifecycle.r_2

class UnitSignalObserver<T>(private val liveData: r_2<Unit>) : Observer<T> {
    override fun onChanged(it: T) {
        liveData.l(Unit)
    }
}
