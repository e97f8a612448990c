/*
 * Nullable key and value pair whose toString returns a fixed string, not its fields.
 */
package user

data class LabelPair(val key: String?, val value: String?) {
    override fun toString(): String = "██"
}
