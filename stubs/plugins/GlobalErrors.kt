// RxJava 2's RxJavaPlugins under a readable name: errors that no subscriber can take go to its
// global error handler.
package plugins

import io.reactivex.plugins.RxJavaPlugins

object GlobalErrors {
    fun onError(error: Throwable) = RxJavaPlugins.onError(error)
}
