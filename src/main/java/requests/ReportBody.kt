package requests

import com.google.gson.annotations.SerializedName

/**
 * The body of a post report: why it is reported, the reporter's comment, what is reported and one
 * named detail.
 */
data class ReportBody(
    @SerializedName("reason") val reason: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("target") val target: String?,
    @SerializedName("details") val details: Details
) {
    data class Details(
        @SerializedName("name") val name: String?,
        @SerializedName("value") val value: Int
    )
}
