package livedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Sets the target to the mapper's value of each emission of the source it observes. */
class MappingObserver<S, T>(private val mapper: (S) -> T, private val target: MutableLiveData<T>) : Observer<S> {
    override fun onChanged(value: S) {
        target.value = mapper(value)
    }
}
