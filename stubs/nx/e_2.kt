// RxJava 2's CompletableDefer under its shrunken name: the Callable makes a Completable per subscriber.
package nx

import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Callable

class e_2(supplier: Callable<out CompletableSource>) : cx.a_2(Completable.defer(supplier))
