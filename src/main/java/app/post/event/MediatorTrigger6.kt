/*
 * Bound to guestCountState in EventDatesViewModel. Each Int or null it receives becomes a Unit
 * value on the mediator.
 */
package app.post.event

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MediatorTrigger6<T>(val mediator: MediatorLiveData<Unit>) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        t as Int?
        mediator.value = Unit
    }
}
