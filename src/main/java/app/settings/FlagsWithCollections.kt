/*
 * Holds two flags plus optional tags and entries; toString hides all values.
 */
package app.settings

data class FlagsWithCollections(
    val active: Boolean,
    val primary: Boolean,
    val tags: Set<String>?,
    val entries: List<String>?
) {
    override fun toString(): String = "██"
}
