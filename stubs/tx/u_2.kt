// RxJava 2's SingleResumeNext under its shrunken name: an error is handed to the mapper for a fallback Single.
package tx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class u_2<T>(source: SingleSource<T>, resume: Function<in Throwable, out SingleSource<out T>>) :
    cx.v_2<T>(Single.wrap(source).onErrorResumeNext(resume))
