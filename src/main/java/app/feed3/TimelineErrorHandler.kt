/*
 * When the storage and profile stream fails, reports the error and posts an empty TimelineState
 * with no posts and no tags.
 */
package app.feed3

class TimelineErrorHandler(private val viewModel: FeedViewModel2) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.logger.handle(p1)
        viewModel.stateLiveData.postValue(FeedViewModel2.TimelineState(emptyList(), emptyList()))
    }
}
