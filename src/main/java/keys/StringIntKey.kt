/*
 * Pairs a nullable label with a count; equality compares both fields.
 */
package keys

data class StringIntKey(val label: String?, val count: Int)
