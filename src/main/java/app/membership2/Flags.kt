/*
 * Holds nine independent booleans; toString returns a fixed string instead of showing them.
 */
package app.membership2

data class Flags(val first: Boolean, val second: Boolean, val third: Boolean, val fourth: Boolean, val fifth: Boolean, val sixth: Boolean, val seventh: Boolean, val eighth: Boolean, val ninth: Boolean) {
    override fun toString(): String = "\u2588\u2588"
}
