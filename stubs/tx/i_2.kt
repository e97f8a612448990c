// RxJava 2's SingleDoOnTerminate under its shrunken name: the action runs on success or error.
package tx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Action

class i_2<T>(source: SingleSource<T>, onTerminate: Action) :
    cx.v_2<T>(Single.wrap(source).doOnTerminate(onTerminate))
