/*
 * Predicate that matches a selected Identity whose email equals this item's recipient lastName, so
 * that entry can be removed.
 */
package dordator

import app.model6.Identity

class RecipientIdMatcher(private val adapter: RecipientItemAdapter) : (Identity) -> Boolean {

    override fun invoke(identity: Identity): Boolean = identity.email == adapter.model.recipient.lastName
}
