package app.chat

import ix.Consumer

/**
 * Ends the sending state and publishes the error when the picked media could not be sent.
 */
class MediaSendFailedConsumer(
    private val viewModel: ChatViewModel,
    private val content: String,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        x00.a_2.a.e(t, "Failed to send media: $content")
        viewModel.sendingState.l(false)
        viewModel.errorEvent.l(t)
    }
}
