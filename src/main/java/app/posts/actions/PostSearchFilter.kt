/*
 * A search predicate for post list items. It compares the query, ignoring case, for whole-string
 * equality against a fixed set of the item's booking fields. These include the key of either
 * cancellation-policy selection type and every segment's type, label and key. A null field never
 * matches. On a match it stores the query on the item, and it returns whether any field matched.
 */
package app.posts.actions

import app.booking2.Booking
import app.model8.Selection

object PostSearchFilter : Function2<Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        // Throws ClassCastException unless p1 is a PostListItem.
        val item = p1 as PostListItem
        val query = p2 as CharSequence?
        val post = item.model
        // A null query turns into the text "null" here. Equality is exact, so the query "ab" does
        // not match a title "abc".
        val text = query.toString()

        // Case-insensitive exact match against any searchable field of the post
        val matches = post.customerId?.equals(text, ignoreCase = true) == true ||
            post.hotelId?.equals(text, ignoreCase = true) == true ||
            (post.cancellationPolicy as? Selection.MultiSelection)?.key?.equals(text, ignoreCase = true) == true ||
            (post.cancellationPolicy as? Selection.SingleChoice)?.key?.equals(text, ignoreCase = true) == true ||
            post.segments?.any { segment ->
                segment.type?.equals(text, ignoreCase = true) == true ||
                    segment.label?.equals(text, ignoreCase = true) == true ||
                    segment.key?.equals(text, ignoreCase = true) == true
            } == true ||
            post.paymentMethod?.itemId?.equals(text, ignoreCase = true) == true ||
            post.price?.reference?.equals(text, ignoreCase = true) == true ||
            post.price?.description?.equals(text, ignoreCase = true) == true ||
            post.details?.reference?.equals(text, ignoreCase = true) == true ||
            post.details?.title?.equals(text, ignoreCase = true) == true ||
            post.details?.notes?.equals(text, ignoreCase = true) == true

        // Only matching items get searchQuery set, and non-matches keep their previous value until
        // PostsAdapterCallbacks clears every item.
        if (matches) {
            item.searchQuery = query.toString()
        }
        return matches
    }
}
