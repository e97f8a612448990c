package app.posts.actions

import app.membership2.Group2
import app.model7.Conversation
import app.question.mapping.toDomainEvent

/**
 * Maps the fetched persona to the domain persona and hands it on.
 */
class ConversationLoadedHandler(
    private val onLoaded: (Conversation) -> Unit
) : (Group2) -> Unit {
    override fun invoke(persona: Group2) {
        onLoaded(persona.toDomainEvent())
    }
}
