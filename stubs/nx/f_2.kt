// RxJava 2's CompletableFromCallable under its shrunken name: the Callable runs per subscriber.
package nx

import io.reactivex.Completable
import java.util.concurrent.Callable

open class f_2(callable: Callable<*>) : cx.a_2(Completable.fromCallable(callable))
