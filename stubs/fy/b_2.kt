// RxJava 2's PublishSubject under its shrunken name: an Observable (cx.p_2) and Observer that
// passes each value to its current observers; hands on to a served PublishSubject.
package fy

import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

class b_2<T> private constructor(private val subject: PublishSubject<T>) : cx.p_2<T>(subject), Observer<T> by subject {

    constructor() : this(PublishSubject.create<T>())

    /** onNext */
    fun d(value: T) = subject.onNext(value)

    fun hasObservers(): Boolean = subject.hasObservers()
}
