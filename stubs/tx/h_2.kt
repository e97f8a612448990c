// RxJava 2's SingleDoOnSuccess under its shrunken name.
package tx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer

class h_2<T>(source: SingleSource<T>, onSuccess: Consumer<in T>) :
    cx.v_2<T>(Single.wrap(source).doOnSuccess(onSuccess))
