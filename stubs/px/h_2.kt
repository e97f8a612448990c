// RxJava 2's MaybeFlatten under its shrunken name: maps the value to a Maybe and mirrors it.
package px

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

class h_2<T, R>(source: MaybeSource<T>, mapper: Function<in T, out MaybeSource<out R>>) :
    cx.k_2<R>(Maybe.wrap(source).flatMap(mapper))
