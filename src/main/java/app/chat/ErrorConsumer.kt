/*
 * Publishes each received error to errorEvent; the item must be a Throwable.
 */
package app.chat

import ix.Consumer

class ErrorConsumer<T>(
    private val viewModel: ChatViewModel
) : Consumer<T> {

    override fun accept(t: T) {
        viewModel.errorEvent.value = t as Throwable
    }
}
