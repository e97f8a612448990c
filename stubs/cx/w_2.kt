// RxJava 2's SingleEmitter under its shrunken name: what a y_2 is handed to signal with.
package cx

interface w_2<T> {
    /** onSuccess */
    fun a(value: T)

    /** tryOnError: false when the Single had already ended. */
    fun b(error: Throwable?): Boolean
}
