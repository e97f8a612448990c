package app.post.event

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MediatorTrigger2<T>(val mediator: MediatorLiveData<Unit>) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        // A non-String value throws ClassCastException before the mediator is set.
        t as String?
        mediator.value = Unit
    }
}
