/*
 * Posts errors with postValue, so it can run off the main thread.
 */
package eventsummary.guests

class LoadErrorHandler(
    private val viewModel: GuestsViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        viewModel.errorLiveData.postValue(e)
    }
}
