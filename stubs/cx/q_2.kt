// RxJava 2's ObservableEmitter under its shrunken name: what an r_2 is handed to signal with.
package cx

interface q_2<T> {
    /** onNext */
    fun d(value: T)

    /** onError */
    fun a(error: Throwable)

    fun onComplete()
}
