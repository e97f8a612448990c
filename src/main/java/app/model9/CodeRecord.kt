/*
 * Pairs a required Int code with an optional weight and label; toString shows none of these
 * values.
 */
package app.model9

data class CodeRecord(

    val code: Int,

    val weight: Int?,

    val label: String?

) {

    override fun toString(): String = "\u2588\u2588"

}
