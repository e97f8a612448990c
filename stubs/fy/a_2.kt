// RxJava 2's BehaviorSubject under its shrunken name: an Observable (cx.p_2) and Observer that
// replays its latest value; hands on to a served BehaviorSubject.
package fy

import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class a_2<T> private constructor(private val subject: BehaviorSubject<T>) : cx.p_2<T>(subject), Observer<T> by subject {

    /** create: no value until the first onNext. */
    constructor() : this(BehaviorSubject.create<T>())

    /** onNext */
    fun d(value: T) = subject.onNext(value)

    /** getValue */
    fun v(): T? = subject.value

    val value: T? get() = subject.value

    fun hasObservers(): Boolean = subject.hasObservers()

    companion object {
        /** createDefault */
        @JvmStatic
        fun <T> u(defaultValue: T): a_2<T> = a_2(BehaviorSubject.createDefault(defaultValue))
    }
}
