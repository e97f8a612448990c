/*
 * Matches an item when its displayName, or name if displayName is null, contains the constraint
 * ignoring case; a null constraint matches every item.
 */
package recipients


// recipient filtering for search
object PersonaNameFilterPredicate : Function2<PostRecipientItem, CharSequence?, Boolean> {
    override fun invoke(item: PostRecipientItem, constraint: CharSequence?): Boolean {
        val preferredName = item.displayName
        // A non-null but empty displayName is used as is, so name is not searched and only an
        // empty constraint matches.
        return (preferredName ?: item.name).contains(constraint ?: "", ignoreCase = true)
    }
}
