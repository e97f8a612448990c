/*
 * Holds a tag's seven nullable string fields read from JSON by Gson and turns them into a
 * RecordTag; toString prints none of them.
 */
package com.cydador.android.data.api.responses.models

import forms.RecordTag
import com.google.gson.annotations.SerializedName as JsonKey

data class ApiRichTag(
    @JsonKey("name") val name: String?,
    @JsonKey("category") val category: String?,
    @JsonKey("description") val description: String?,
    @JsonKey("imageUri") val imageUri: String?,
    @JsonKey("linkUri") val linkUri: String?,
    @JsonKey("backgroundColour") val backgroundColour: String?,
    @JsonKey("textColour") val textColour: String?,
) {
    /**
     * Arguments are positional, so reordering fields here or in RecordTag silently swaps values,
     * since all of these are strings.
     */
    fun toDomain() =
        RecordTag(name, category, description, imageUri, linkUri, backgroundColour, textColour)

    override fun toString(): String {
        return "██"
    }
}
