// RxJava 2's SingleFlatMap under its shrunken name.
package tx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class k_2<T, R>(source: SingleSource<T>, mapper: Function<in T, out SingleSource<out R>>) :
    cx.v_2<R>(Single.wrap(source).flatMap(mapper)) {
    companion object {
        /** The untyped form, for a mapper declared as a Function to Any that returns a SingleSource. */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(source: SingleSource<*>, mapper: ix.h_2<Any, Any>): k_2<Any, Any> =
            k_2(source as SingleSource<Any>, Function { t: Any -> mapper.apply(t) as SingleSource<Any> })
    }
}
