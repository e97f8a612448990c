/*
 * True if any chat member's fileName equals the identity's name.
 */
package app.chat

import app.model6.Identity
import attachment.Task2

class HasMemberPredicate(private val chat: Task2) : (Identity) -> Boolean {

    override fun invoke(p1: Identity) = chat.items.orEmpty().any { it.fileName == p1.name }
}
