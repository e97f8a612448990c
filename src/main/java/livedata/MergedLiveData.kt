package livedata

import androidx.lifecycle.MediatorLiveData

/**
 * A MediatorLiveData whose value the padoq view's combiners set once their sources have emitted:
 * l sets the value, as the shrunken MutableLiveData's l does, and update sets a flag.
 */
/** setValue, under the name the post details' observers call it by. */
fun <T> MediatorLiveData<T>.j(value: T?) = setValue(value)

open class MergedLiveData<T> : MediatorLiveData<T>() {
    fun l(value: T?) = setValue(value)

    fun update(value: T) = setValue(value)
}
