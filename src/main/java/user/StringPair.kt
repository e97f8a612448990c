/*
 * Pair of nullable strings whose toString returns a fixed string, not its fields.
 */
package user

data class StringPair(val first: String?, val second: String?) {
    override fun toString(): String = "██"
}
