// RxJava 2 under the readable names UserSync uses: an emitter, Flowable, Single and a Flowable source.
package reactive

typealias Emitter<T> = cx.h_2<T>
typealias Flowable<T> = cx.g_2<T>
typealias Single2<T> = cx.v_2<T>

/** A Flowable source whose subscribe takes the emitter under its readable name. */
interface OnSubscribe<T> : cx.i_2<T> {
    fun subscribe(emitter: Emitter<T>)

    override fun a(emitter: cx.h_2<T>) = subscribe(emitter)
}
