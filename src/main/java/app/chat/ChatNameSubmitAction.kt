/*
 * Clears the pending chat and observes the chat for the target's contact email and the given
 * string. It then sets sendingState to false.
 */
package app.chat

class ChatNameSubmitAction(
    private val viewModel: ChatViewModel,
    private val target: ChatDetailFragment.Configuration.PrivateChat
) : (String) -> Unit {

    override fun invoke(p1: String) {
        viewModel.pendingChat = null
        viewModel.observeChat(target.contactEmail!!, p1)
        viewModel.sendingState.value = false
    }
}
