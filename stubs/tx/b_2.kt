// RxJava 2's Single from a Callable under a shrunken name: the Callable runs for each subscriber.
package tx

import io.reactivex.Single
import java.util.concurrent.Callable

class b_2<T>(callable: Callable<out T>) : cx.v_2<T>(Single.fromCallable(callable))
