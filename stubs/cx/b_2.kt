// RxJava 2's CompletableEmitter under its shrunken name: what a d_2 is handed to signal with.
package cx

interface b_2 {
    /** onComplete */
    fun a()

    /** onError */
    fun b(error: Throwable?)
}
