/*
 * Holds the questions of one section, which may be null as received.
 */
package com.cydador.android.data.api.responses.models.post

import com.google.gson.annotations.SerializedName

data class ApiSection(
    @SerializedName("questions")
    val questions: List<ApiPollOption>?
) {
    /**
     * Returns a fixed string, so the questions never appear in its text.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
