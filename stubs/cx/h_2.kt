// RxJava 2's FlowableEmitter under its shrunken name: what an i_2 is handed to signal with.
package cx

interface h_2<T> {
    /** onNext */
    fun d(value: T)

    /** tryOnError: false when the stream had already ended. */
    fun j(error: Throwable): Boolean

    fun onComplete()

    fun setCancellable(cancellable: io.reactivex.functions.Cancellable)
}
