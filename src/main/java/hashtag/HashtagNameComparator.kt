/*
 * Orders rows by categoryId, lowercased in the default locale; a null id counts as empty and sorts
 * first.
 */
package hashtag

import java.util.Locale

class HashtagNameComparator : Comparator<HashtagItem> {
    override fun compare(
        o1: HashtagItem,
        o2: HashtagItem
    ) = o1.model.hashtag.categoryId.orEmpty().lowercase(Locale.getDefault()).compareTo(
        o2.model.hashtag.categoryId.orEmpty().lowercase(Locale.getDefault())
    )
}
