package com.cydador.android.data.api.responses.models.notes

import wb.b_2

data class ApiNoteLink(
    @b_2("uri")
    val uri: String?,
    @b_2("postId")
    val postId: String?,
    @b_2("title")
    val title: String?,
    @b_2("displayText")
    val displayText: String?,
    @b_2("imageUri")
    val imageUri: String?
) {
    /**
     * Fixed string keeps uri and other link fields out of string output.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
