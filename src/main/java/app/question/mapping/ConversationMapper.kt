package app.question.mapping

import app.membership2.Group2
import app.model7.Conversation

/** A membership as the conversation the filtered post list publishes with its posts. */
fun toConversation(membership: Group2): Conversation = membership.toDomainEvent()
