/*
 * Stores newly loaded flags on the view model, then opens the chat from its config. An existing
 * chat is observed by its ids; a private chat is started.
 */
package app.chat

class ConfigStateAction(
    private val viewModel: ChatViewModel
) : (ChatViewModel.ToggleFlags) -> Unit {

    override fun invoke(p1: ChatViewModel.ToggleFlags) {
        val viewModel = viewModel
        viewModel.chatFlags = p1
        val args = viewModel.config
        when (args) {
            is ChatDetailFragment.Configuration.ExistingChat -> {
                viewModel.observeChat(args.chatId!!, args.cydadorId!!)
            }
            is ChatDetailFragment.Configuration.PrivateChat -> {
                viewModel.startChat(args)
            }
        }
    }
}
