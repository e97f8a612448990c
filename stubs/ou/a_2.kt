// Stands in for lifecycle's MediatorLiveData under a shrunken name; hands on to the served class.
package ou

import androidx.lifecycle.MediatorLiveData

open class a_2<T> : MediatorLiveData<T>() {
    /** setValue */
    open fun l(value: T?) = setValue(value)

    /** getValue */
    fun d(): T? = getValue()
}
