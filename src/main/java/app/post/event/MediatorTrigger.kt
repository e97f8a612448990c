/*
 * Turns any change of a Boolean source into a Unit signal on the mediator. The cast rejects only
 * non-Boolean values.
 */
package app.post.event

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MediatorTrigger<T>(val mediator: MediatorLiveData<Unit>) : Observer<T> {
    override fun onChanged(t: T) {
        t as Boolean?
        mediator.value = Unit
    }
}
