package app.chat

/**
 * Ends the sending state once the picked media went out.
 */
class MediaSentConsumer(
    private val viewModel: ChatViewModel,
    private val content: String,
) : io.reactivex.functions.Action {
    override fun run() {
        x00.a_2.a.a("Media sent: $content")
        viewModel.sendingState.l(false)
    }
}
