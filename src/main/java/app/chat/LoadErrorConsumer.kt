/*
 * Posts a received Throwable to errorEvent with postValue, so it can run off the main thread.
 */
package app.chat

import ix.Consumer

class LoadErrorConsumer<T>(
    private val viewModel: ChatViewModel,
    p1: String
) : Consumer<T> {

    override fun accept(t: T) {
        viewModel.errorEvent.postValue(t as Throwable)
    }
}
