/*
 * Mutable group of five nullable strings plus a required Boolean flag; toString returns a fixed
 * string, never the values.
 */
package app.status2

data class FlaggedQuintet(var first: String?,
                          var second: String?,
                          var third: String?,
                          var fourth: String?,
                          var fifth: String?,
                          var flag: Boolean
) {

    override fun toString() = "\u2588\u2588"
}
