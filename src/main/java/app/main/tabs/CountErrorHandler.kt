/*
 * Logs a failure of the notification count stream and passes the error to the view model's logger.
 */
package app.main.tabs

import logging.Logger
import rx.functions.Consumer

class CountErrorHandler<T>(val viewModel: NotificationCountViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.instance.error(error, "Unable to get notification count")
        viewModel.logger.handle(error)
    }
}
