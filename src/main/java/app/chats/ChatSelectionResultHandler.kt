package app.chats

import androidx.lifecycle.MutableLiveData
import app.cards.draft.CardDraft
import app.model7.Conversation

/** Posts the chosen padoq and its personas to the view model's openChat. */
class ChatSelectionResultHandler(
    private val openChat: MutableLiveData<Pair<CardDraft, ArrayList<Conversation>>>,
) : (Pair<CardDraft, ArrayList<Conversation>>) -> Unit {
    override fun invoke(selection: Pair<CardDraft, ArrayList<Conversation>>) {
        openChat.value = selection
    }
}
