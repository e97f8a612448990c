package com.cydador.android.data.api.responses.models.post

import app.event.Rating
import wb.b_2

enum class ApiPostReaction {
    @b_2("LIKE")
    LIKE,
    @b_2("DISLIKE")
    DISLIKE,
    @b_2("NONE")
    NONE,
    ;

    /**
     * This when has no else, so adding a constant fails to compile until it is mapped here.
     */
    fun toDomain(): Rating {
        return when (this) {
            LIKE -> Rating.LIKE
            DISLIKE -> Rating.DISLIKE
            NONE -> Rating.NONE
        }
    }
}
