package livedata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/** postValue, under the shrunken name (j) the post details' observers call it by. */
fun <T> MutableLiveData<T>.j(value: T?) = postValue(value)

/**
 * A MediatorLiveData whose value the padoq view's combiners set once their sources have emitted:
 * l sets the value, as the shrunken MutableLiveData's l does, and update sets a flag.
 */
open class MergedLiveData<T> : MediatorLiveData<T>() {
    fun l(value: T?) = setValue(value)

    fun update(value: T) = setValue(value)
}
