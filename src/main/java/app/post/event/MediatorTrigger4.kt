/*
 * Signals the mediator on each selected-category change. The cast checks only for Pair, because
 * its String type arguments are erased at run time.
 */
package app.post.event

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MediatorTrigger4<T>(val mediator: MediatorLiveData<Unit>) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        t as Pair<String, String>?
        mediator.value = Unit
    }
}
