// RxJava 2's SingleOnSubscribe under its shrunken name: a(emitter) runs for each subscriber.
package cx

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

fun interface y_2<T> : SingleOnSubscribe<T> {
    fun a(emitter: w_2<T>)

    override fun subscribe(emitter: SingleEmitter<T>) = a(tx.a_2.a_3(emitter))
}
