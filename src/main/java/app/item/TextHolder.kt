/*
 * Sealed marker for items that carry a mutable text value.
 */
package app.item

sealed interface TextHolder {
    var text: String?
}
