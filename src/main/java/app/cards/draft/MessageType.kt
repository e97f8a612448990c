/*
 * Enumeration with two values, Comment and Chat.
 */
package app.cards.draft

enum class MessageType {
  Comment, Chat
}
