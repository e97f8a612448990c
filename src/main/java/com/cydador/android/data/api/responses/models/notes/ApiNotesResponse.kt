/*
 * Wraps an API response's note list; toString returns a fixed string instead of its contents.
 */
package com.cydador.android.data.api.responses.models.notes

import com.google.gson.annotations.SerializedName

data class ApiNotesResponse(
    @SerializedName("notes")
    val notes: List<ApiNote>?
) {
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
