package com.cydador.android.data.api.responses.models.post

import app.event.Rating

fun Rating.toRemote(): ApiPostReaction =
    when (this) {
        Rating.LIKE -> ApiPostReaction.LIKE
        Rating.DISLIKE -> ApiPostReaction.DISLIKE
        Rating.NONE -> ApiPostReaction.NONE
    }
