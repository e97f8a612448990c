// RxJava 2's SingleError under its shrunken name: fails each subscriber with the Callable's error.
package tx

import io.reactivex.Single
import java.util.concurrent.Callable

class j_2<T>(errorSupplier: Callable<out Throwable>) : cx.v_2<T>(Single.error(errorSupplier))
