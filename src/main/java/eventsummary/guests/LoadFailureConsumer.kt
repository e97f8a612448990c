/*
 * Ignores its argument and always clears the loading flag, which hides the spinner.
 */
package eventsummary.guests

import io.reactivex.functions.Consumer

class LoadFailureConsumer(
    private val viewModel: GuestsViewModel
) : Consumer<Any?> {

    override fun accept(any: Any?) {
        viewModel.loadingLiveData.value = false
    }
}
