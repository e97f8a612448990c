/*
 * Holds nine nullable profile values, such as ids, counts, a timestamp and two flags; toString
 * shows none of them.
 */
package app.model9

data class ProfileRecord(

    val title: String?,

    val ids: List<Int>?,

    val size: Int?,

    val count: Int?,

    val timestamp: Long?,

    val enabled: Boolean?,

    val visible: Boolean?,

    val subtitle: String?,

    val description: String?

) {

    override fun toString(): String = "\u2588\u2588"

}
