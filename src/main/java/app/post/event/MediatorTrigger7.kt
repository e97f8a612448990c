/*
 * Bound to allDayState. Each Boolean or null it receives sets the mediator to Unit, whatever the
 * flag says.
 */
package app.post.event

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MediatorTrigger7<T>(val mediator: MediatorLiveData<Unit>) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        t as Boolean?
        mediator.value = Unit
    }
}
