/*
 * Error consumer that swallows every throwable without logging or rethrowing it.
 */
package app.postdetails

import functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
