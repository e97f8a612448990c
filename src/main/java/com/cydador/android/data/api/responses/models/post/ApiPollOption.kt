/*
 * Poll option sent to the API, made of a type tag, a label, an optional answer and the list of
 * choices.
 */
package com.cydador.android.data.api.responses.models.post

import com.google.gson.annotations.SerializedName

data class ApiPollOption(
    @SerializedName("type")
    val type: String?,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("answer")
    val answer: ApiPollAnswer? = null,
    @SerializedName("options")
    val options: List<String>? = null,
) {
    /**
     * Each constant is the type tag for one Element kind handled in toApiPollOptions.
     */
    companion object {
        const val CHOICE_INFO_ITEM = "ChoiceInfoItem"
        const val CHOICES_INFO_ITEM = "ChoicesInfoItem"
        const val INFO_ITEM = "InfoItem"
        const val PERSONA_CHOICE_INFO_ITEM = "PersonaChoiceInfoItem"
        const val PERSONA_CHOICES_INFO_ITEM = "PersonaChoicesInfoItem"
    }

    /**
     * Returns a fixed string instead of the generated field listing.
     */
    override fun toString(): String = "\u2588\u2588"
}
