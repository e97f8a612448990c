/*
 * Wraps a single Double as a ReplySummary, and toString prints a fixed string.
 */
package content

data class Decimal(val value: Double) : ReplySummary() {
    override fun toString(): String = "\u2588\u2588"
}
