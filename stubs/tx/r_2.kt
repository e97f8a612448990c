// RxJava 2's SingleMap under its shrunken name.
package tx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class r_2<T, R>(source: SingleSource<T>, mapper: Function<in T, out R>) :
    cx.v_2<R>(Single.wrap(source).map(mapper))
