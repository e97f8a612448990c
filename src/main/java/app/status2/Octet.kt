/*
 * Immutable group of eight nullable strings; equality and hashing use all eight, while toString
 * returns one fixed string.
 */
package app.status2

data class Octet(val first: String?,
                 val second: String?,
                 val third: String?,
                 val fourth: String?,
                 val fifth: String?,
                 val sixth: String?,
                 val seventh: String?,
                 val eighth: String?
) {

    override fun toString() = "\u2588\u2588"
}
