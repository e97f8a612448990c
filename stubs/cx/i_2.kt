// RxJava 2's FlowableOnSubscribe under its shrunken name: a(emitter) runs for each subscriber.
package cx

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

fun interface i_2<T> : FlowableOnSubscribe<T> {
    fun a(emitter: h_2<T>)

    override fun subscribe(emitter: FlowableEmitter<T>) = a(ox.e_2.a_2(emitter))
}
