/*
 * Reloads the chat header, then the chat list, whatever Boolean it receives.
 */
package app.chat.list

class ChatRefreshAction(
    private val viewModel: ChatViewModel,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        viewModel.loadChatHeader()
        viewModel.loadChats()
    }
}
