// RxJava 2's internal Functions under a readable name: JustValue is the Callable that gives its value
// (kx.a_2.j_2).
package support

import java.util.concurrent.Callable

object Functions {
    @Suppress("FunctionName")
    fun <U> JustValue(value: U): Callable<U> = kx.a_2.j_2<Any?, U>(value)
}
