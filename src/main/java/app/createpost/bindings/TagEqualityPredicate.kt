/*
 * Matches a file pair when either element's path equals the tag; null elements never match.
 */
package app.createpost.bindings

import app.file.FilePair

internal class TagEqualityPredicate(private val tag: String) : (FilePair) -> Boolean {
    override fun invoke(item: FilePair): Boolean {
        return item.second?.path == tag || item.first?.path == tag
    }
}
