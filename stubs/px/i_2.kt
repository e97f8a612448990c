// RxJava 2's MaybeFromCallable under its shrunken name: a null result completes empty.
package px

import io.reactivex.Maybe
import java.util.concurrent.Callable

class i_2<T>(callable: Callable<out T>) : cx.k_2<T>(Maybe.fromCallable(callable))
