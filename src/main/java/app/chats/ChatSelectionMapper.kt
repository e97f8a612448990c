package app.chats

import app.cards.draft.CardDraft
import app.membership2.Group2
import app.model7.Conversation
import app.question.mapping.toDomainEvent
import io.reactivex.functions.Function

/** Pairs the chosen padoq with its personas, as the new-message screen takes them. */
class ChatSelectionMapper(private val selection: CardDraft) :
    Function<List<Group2>, Pair<CardDraft, ArrayList<Conversation>>> {
    override fun apply(personas: List<Group2>): Pair<CardDraft, ArrayList<Conversation>> =
        selection to personas.mapTo(ArrayList()) { it.toDomainEvent() }
}
