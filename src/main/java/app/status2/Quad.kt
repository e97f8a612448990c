/*
 * Immutable group of four nullable strings; toString hides them.
 */
package app.status2

data class Quad(val first: String?,
                val second: String?,
                val third: String?,
                val fourth: String?) {

    override fun toString() = "\u2588\u2588"
}
