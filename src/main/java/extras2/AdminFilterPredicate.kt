/*
 * Matches an admin item against search text: null text never matches, empty text matches every
 * item, and other text must appear in the nickname, ignoring case.
 */
package extras2

object AdminFilterPredicate : (AdminPersonaItem, CharSequence?) -> Boolean {
    override fun invoke(item: AdminPersonaItem, constraint: CharSequence?): Boolean =
        constraint?.let {
            item.d.nickname?.contains(it, true) == true ||
                    it.isEmpty()
        } ?: false
}
