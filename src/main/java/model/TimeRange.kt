/*
 * Immutable time range with optional labels for each end.
 */
package model

data class TimeRange(
    val start: Long,
    val end: Long,
    val startLabel: String?,
    val endLabel: String?
) {
    /**
     * Returns a fixed string instead of the fields.
     */
    override fun toString(): String = "██"
}
