/*
 * Posts each combined timeline state with postValue, because the stream runs on IO threads.
 */
package app.feed3

class TimelineStateHandler(private val viewModel: FeedViewModel2) : (FeedViewModel2.TimelineState) -> Unit {
    override fun invoke(p1: FeedViewModel2.TimelineState) {
        viewModel.stateLiveData.postValue(p1)
    }
}
