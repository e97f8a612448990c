/*
 * Error callback for observing recent items: passes the error to the handler's store, then reports
 * it.
 */
package app.recentlyviewed

class ObserveErrorHandler(private val recentlyViewedHandler: RecentlyViewedHandler) :
    (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        recentlyViewedHandler.store.handle(err)
        x00.a_2.a.e(err, "Failed to observe recent items")
    }
}
