// RxJava 2's MaybeFlatMapSingle under its shrunken name: an empty Maybe fails with NoSuchElementException.
package px

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class g_2<T, R>(source: MaybeSource<T>, mapper: Function<in T, out SingleSource<out R>>) :
    cx.v_2<R>(Maybe.wrap(source).flatMapSingle(mapper))
