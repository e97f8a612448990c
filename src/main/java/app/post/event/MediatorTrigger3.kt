/*
 * Sets the mediator to Unit for each Int or null from the source, dropping the number itself.
 */
package app.post.event

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MediatorTrigger3<T>(val mediator: MediatorLiveData<Unit>) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        t as Int?
        mediator.value = Unit
    }
}
