package requests

import wb.b_2

/**
 * The body of a post report: why it is reported, the reporter's comment, what is reported and one
 * named detail.
 */
data class ReportBody(
    @b_2("reason") val reason: String?,
    @b_2("comment") val comment: String?,
    @b_2("target") val target: String?,
    @b_2("details") val details: Details
) {
    data class Details(
        @b_2("name") val name: String?,
        @b_2("value") val value: Int
    )
}
