package events

import androidx.lifecycle.MutableLiveData

/**
 * The view models' observable holder of state and events: a MutableLiveData whose owner sets or
 * posts values and whose screens observe it.
 */
open class EventChannel<T> : MutableLiveData<T>() {

    /** setValue */
    fun l(value: T?) = setValue(value)

    /** postValue */
    fun j(value: T?) = postValue(value)

    /** observeForever */
    fun g(observer: androidx.lifecycle.Observer<in T>) = observeForever(observer)

    fun emit(value: T) = setValue(value)

    /** postValue, from any thread */
    fun post(value: T?) = postValue(value)

    /** The current value, or null when none has been set. */
    fun current(): T? = getValue()

    fun send(value: T) = setValue(value)

    fun publish(value: T) = setValue(value)

    /** The current value; throws when none has been set. */
    fun value(): T = getValue()!!
}
