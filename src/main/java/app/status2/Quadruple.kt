/*
 * Same shape as Quad: four immutable nullable strings hidden by toString.
 */
package app.status2

data class Quadruple(
        val first: String?,
        val second: String?,
        val third: String?,
        val fourth: String?) {

    override fun toString() = "\u2588\u2588"
}
