/*
 * Carries one announcement as mapped from JSON; every field is nullable, so any key missing from
 * the payload leaves that field null.
 */
package app.models2

import m00.Timestamp
import com.google.gson.annotations.SerializedName

data class Announcement(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("cydadorName") val cydadorName: String?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("expires") val expires: Timestamp?
)
