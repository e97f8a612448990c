package app.chat

import api.PaymentApi
import post.Post
import io.reactivex.rxkotlin.subscribeBy

class ReportMessageAction(
    private val fragment: ChatDetailFragment
) : (Post) -> Unit {

    override fun invoke(p1: Post) {
        val viewModel = fragment.viewModel
        val chat = viewModel.currentChat.value!!
        // Sent with the cydador, persona, chat and message ids. Loading starts on subscribe; the
        // outcome is handled on the main scheduler.
        val disposable = (viewModel.readStatusHolder.repository as PaymentApi)
            .createPayment(chat.owner!!.id, chat.subtitle, chat.notes, p1.id)
            .doOnSubscribe(HideLoadingStartConsumer(viewModel))
            .observeOn(viewModel.store.main)
            .subscribeBy(onError = HideMessageFailure(viewModel, chat, p1), onComplete = HideMessageAction(viewModel, chat, p1))
        // Added to the view model's disposables together with its other requests.
        viewModel.disposables.add(disposable)
    }
}
