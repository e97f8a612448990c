// RxJava 2's MaybeFlatMapCompletable under its shrunken name.
package px

import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

class f_2<T>(source: MaybeSource<T>, mapper: Function<in T, out CompletableSource>) :
    cx.a_2(Maybe.wrap(source).flatMapCompletable(mapper))
