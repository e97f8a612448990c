// RxJava 2's SingleFromCallable under its shrunken name: the Callable runs for each subscriber.
package tx

import io.reactivex.Single
import java.util.concurrent.Callable

open class o_2<T>(callable: Callable<out T>) : cx.v_2<T>(Single.fromCallable(callable))
