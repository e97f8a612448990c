/*
 * Treats two FilePair values as the same when the last segments of their URLs are equal.
 */
package app.comment.gif

import app.drawer.getLastUrlSegment
import app.file.FilePair

class SameItemPredicate(private val item: FilePair): (FilePair) -> Boolean {
    override fun invoke(other: FilePair): Boolean {
        return getLastUrlSegment(other) == getLastUrlSegment(item)
    }
}
