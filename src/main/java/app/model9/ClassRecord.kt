/*
 * Holds seventeen nullable values for one record, including a start and end date and nested
 * CodeRecord and ProfileRecord values.
 */
package app.model9

import java.util.Date

data class ClassRecord(

    val title: String?,

    val labels: List<String>?,

    val level: Int?,

    val code: String?,

    val name: String?,

    val startDate: Date?,

    val color: String?,

    val icon: String?,

    val summary: String?,

    val url: String?,

    val rank: Int?,

    val total: Int?,

    val category: String?,

    val author: String?,

    val meta: CodeRecord?,

    val profile: ProfileRecord?,

    val endDate: Date?

) {

    /**
     * Returns a fixed string in place of the generated field listing, so printing or logging a
     * record shows no field values.
     */
    override fun toString(): String = "\u2588\u2588"

}
