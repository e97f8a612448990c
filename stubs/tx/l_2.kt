// RxJava 2's SingleFlatMapCompletable under its shrunken name.
package tx

import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class l_2<T>(source: SingleSource<T>, mapper: Function<in T, out CompletableSource>) :
    cx.a_2(Single.wrap(source).flatMapCompletable(mapper))
