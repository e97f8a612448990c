/*
 * Maps any input string to a single comma, ignoring its value.
 */
package nonmember.feed.ui

internal object CommaSeparator : (String) -> String {
    override fun invoke(value: String) = ","
}
