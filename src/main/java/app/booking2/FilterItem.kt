/*
 * Key/value filter option with a mutable enabled flag that starts false.
 */
package app.booking2

data class FilterItem constructor(
    val key: String?, val value: String?, var enabled: Boolean = false
) {
    override fun toString(): String {
        return "██"
    }
}
