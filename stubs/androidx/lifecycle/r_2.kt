// Stands in for lifecycle's MutableLiveData under a shrunken name; hands on to the served class.
package androidx.lifecycle

open class r_2<T> : MutableLiveData<T>() {
    /** setValue */
    open fun l(value: T?) = setValue(value)

    /** postValue */
    open fun j(value: T?) = postValue(value)

    /** observe */
    fun f(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    /** getValue */
    fun d(): T? = getValue()
}
