// RxJava 2's ObservableOnSubscribe under its shrunken name: a(emitter) runs for each subscriber.
package cx

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

fun interface r_2<T> : ObservableOnSubscribe<T> {
    fun a(emitter: q_2<T>)

    override fun subscribe(emitter: ObservableEmitter<T>) = a(rx.c_2.a_2(emitter))
}
