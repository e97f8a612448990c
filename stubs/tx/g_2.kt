// RxJava 2's SingleDoOnSubscribe under its shrunken name.
package tx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class g_2<T>(source: SingleSource<T>, onSubscribe: Consumer<in Disposable>) :
    cx.v_2<T>(Single.wrap(source).doOnSubscribe(onSubscribe))
