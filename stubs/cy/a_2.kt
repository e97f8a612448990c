// RxJava 2's RxJavaPlugins under its shrunken name; hands on to the served one.
package cy

import io.reactivex.plugins.RxJavaPlugins

object a_2 {
    /** onError: an error that no subscriber can take. */
    @JvmStatic
    fun b(error: Throwable?) = RxJavaPlugins.onError(error ?: NullPointerException("onError called with null"))
}
