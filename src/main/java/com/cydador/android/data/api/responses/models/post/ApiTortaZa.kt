package com.cydador.android.data.api.responses.models.post

import app.event.Sections
import com.google.gson.annotations.SerializedName

data class ApiTortaZa(
    @SerializedName("DISLIKE")
    val dislikes: List<ApiPostPersonaReaction>?,
    @SerializedName("LIKE")
    val likes: List<ApiPostPersonaReaction>?
) {
    override fun toString(): String {
        val filtered = "\u2588\u2588"
        return filtered
    }
    /**
     * A missing list becomes emptyList(), so neither Sections field is null.
     */
    fun toDomain(): Sections {
        return Sections(
            likedSections = likes?.map { it.toDomain() } ?: emptyList(),
            dislikedSections = dislikes?.map { it.toDomain() } ?: emptyList()
        )
    }
}
