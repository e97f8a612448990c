/*
 * Holds a note's link fields under their JSON names; toString returns a fixed string, so printing
 * a link reveals none of its fields.
 */
package com.cydador.android.data.api.responses.models.notes

import com.google.gson.annotations.SerializedName

data class ApiNoteLink(
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("postId")
    val postId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("displayText")
    val displayText: String?,
    @SerializedName("imageUri")
    val imageUri: String?
) {
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
