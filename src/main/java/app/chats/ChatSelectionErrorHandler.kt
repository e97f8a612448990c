package app.chats

import app.cards.draft.CardDraft

/** A failed load of the chosen padoq's personas goes to the view model's error handler. */
class ChatSelectionErrorHandler(private val viewModel: ChatViewModel, private val selection: CardDraft) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.errorHandler.handle(error)
    }
}
