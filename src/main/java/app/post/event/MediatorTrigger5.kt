/*
 * Signals the mediator whenever the source emits a list or null. Any List passes the cast,
 * whatever it holds.
 */
package app.post.event

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MediatorTrigger5<T>(val mediator: MediatorLiveData<Unit>) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        t as List<*>?
        mediator.value = Unit
    }
}
