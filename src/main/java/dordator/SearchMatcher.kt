/*
 * Keeps an item whose display name contains the query, ignoring case. A null query keeps every
 * item.
 */
package dordator

object SearchMatcher : (RecipientItemAdapter, CharSequence?) -> Boolean {

    override fun invoke(item: RecipientItemAdapter, query: CharSequence?): Boolean = query?.let { item.model.recipient.displayName().orEmpty().contains(it, true) } ?: true
}
