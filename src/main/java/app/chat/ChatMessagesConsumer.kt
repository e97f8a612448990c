/*
 * Turns the loaded member list into user models for the current chat and publishes the chat with
 * those models through chatAndMembers. For a chat flagged deleted, it also fetches a group for
 * each member other than the subtitle's user.
 */
package app.chat

import app.chat.model.GroupMember
import app.question.mapping.toUserModel
import ix.Consumer
import io.reactivex.rxkotlin.subscribeBy

class ChatMessagesConsumer<T>(
    private val viewModel: ChatViewModel
) : Consumer<T> {

    override fun accept(t: T) {
        val members = t as List<GroupMember>

        // This throws if no chat is loaded yet, so the consumer must run only after currentChat is
        // set.
        val currentChat = viewModel.currentChat.value!!

        // Load the profiles of the other members
        val questionModels = members.map {
            if (currentChat.deleted && it.userId != currentChat.subtitle) {
                // Each result is handled on the main scheduler. The disposable is kept so the view
                // model can dispose it.
                val disposable = viewModel.chatRepository.getGroup(it.userId!!)
                    .observeOn(viewModel.store.main)
                    .subscribeBy(onError = SilentErrorHandler, onSuccess = SelectedChatSetter(viewModel))
                viewModel.disposables.add(disposable)
            }
            it.toUserModel(currentChat.owner!!.id)
        }
        currentChat.items = questionModels
        viewModel.chatAndMembers.value = Pair(currentChat, questionModels)
    }
}
