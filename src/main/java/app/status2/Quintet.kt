/*
 * Mutable group of five nullable strings; DetailRecord nests one, and toString hides the values.
 */
package app.status2

data class Quintet(var first: String?,
                   var second: String?,
                   var third: String?,
                   var fourth: String?,
                   var fifth: String?
) {

    override fun toString() = "\u2588\u2588"
}
