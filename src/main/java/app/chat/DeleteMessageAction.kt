/*
 * Deletes a message by sending the current chat's ids, a UserProfile built from the post and the
 * message-deleted text to the file resolver's repository.
 */
package app.chat

import api.PaymentApi
import app.chat.model.UserProfile
import com.vitastudent.my.R
import post.Post
import io.reactivex.rxkotlin.subscribeBy

class DeleteMessageAction(
    private val fragment: ChatDetailFragment
) : (Post) -> Unit {

    override fun invoke(p1: Post) {
        val viewModel = fragment.viewModel
        val errorMessage = fragment.getString(R.string.feature_chats_message_deleted_by_other)
        val chat = viewModel.currentChat.value!!
        // The repository must be a PaymentApi or this cast throws. Loading starts on subscribe,
        // and success or failure is handled on the main scheduler.
        val disposable = (viewModel.fileResolver.repository as PaymentApi)
            .refundPayment(chat.owner!!.id, chat.subtitle, chat.notes, UserProfile(
                p1.id,
                p1.content,
                p1.subtitle,
                p1.title,
                p1.createdAt,
                p1.author == Post.Ownership.MY,
                !p1.pinned,
                emptySet(),
                null
            ), errorMessage)
            .doOnSubscribe(DeleteLoadingStartConsumer(viewModel))
            .observeOn(viewModel.store.main)
            .subscribeBy(onError = DeleteMessageFailure(viewModel, chat, p1), onComplete = DeleteMessageSuccess(viewModel, chat, p1))
        viewModel.disposables.add(disposable)
    }
}
