// RxJava 2's CompletableFromSingle under its shrunken name: completes when the Single succeeds.
package nx

import io.reactivex.Completable
import io.reactivex.SingleSource

open class i_2<T>(source: SingleSource<T>) : cx.a_2(Completable.fromSingle(source))
