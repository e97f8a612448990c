package app.rx

import io.reactivex.plugins.RxJavaPlugins

/**
 * The global Rx error handler: errors that reach no subscriber go to the consumer set here.
 */
object RxPlugins {
    var errorHandler: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)
}
