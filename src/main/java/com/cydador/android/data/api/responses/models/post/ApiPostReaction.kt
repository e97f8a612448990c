/*
 * Reads a reaction from the strings LIKE, DISLIKE or NONE and maps each constant one-to-one onto
 * Rating.
 */
package com.cydador.android.data.api.responses.models.post

import app.event.Rating
import com.google.gson.annotations.SerializedName

enum class ApiPostReaction {
    @SerializedName("LIKE")
    LIKE,
    @SerializedName("DISLIKE")
    DISLIKE,
    @SerializedName("NONE")
    NONE,
    ;

    /**
     * The when has no else, so adding a constant breaks compilation until it is mapped.
     */
    fun toDomain(): Rating {
        return when (this) {
            LIKE -> Rating.LIKE
            DISLIKE -> Rating.DISLIKE
            NONE -> Rating.NONE
        }
    }
}
