/*
 * Mutable pair of nullable strings whose fields can be reassigned after construction.
 */
package app.booking2

data class StringPair(
    var first: String?,
    var second: String?
)
