// RxJava 2's global error hook (RxJavaPlugins.onError) under the readable name CommonUtils reports to.
package app.plugins

import io.reactivex.plugins.RxJavaPlugins

object ErrorHandler {
    fun onError(error: Throwable) = RxJavaPlugins.onError(error)
}
