/*
 * Pairs optional text with an integer weight; toString returns a fixed string instead of either
 * field.
 */
package app.event

data class Label(val text: String?, val weight: Int) {
    override fun toString(): String = "██"
}
