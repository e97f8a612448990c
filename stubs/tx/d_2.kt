// RxJava 2's SingleDoAfterSuccess under its shrunken name: the consumer sees each value after it went downstream.
package tx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer

class d_2<T>(source: SingleSource<T>, onAfterSuccess: Consumer<in T>) :
    cx.v_2<T>(Single.wrap(source).doAfterSuccess(onAfterSuccess))
