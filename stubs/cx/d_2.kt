// RxJava 2's CompletableOnSubscribe under its shrunken name: a(emitter) runs for each subscriber.
package cx

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

fun interface d_2 : CompletableOnSubscribe {
    fun a(emitter: b_2)

    override fun subscribe(emitter: CompletableEmitter) = a(nx.b_2.a_2(emitter))
}
