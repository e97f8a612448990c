// RxJava 2's MaybeMap under its shrunken name.
package px

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

class k_2<T, R>(source: MaybeSource<T>, mapper: Function<in T, out R>) :
    cx.k_2<R>(Maybe.wrap(source).map(mapper))
