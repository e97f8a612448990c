package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.post.ApiPostReply
import wb.b_2

/**
 * Replies sit under the annotation string "posts", not "replies", so keep the string when renaming
 * the property.
 */
data class PostRepliesResponse(
    @b_2("posts")
    val replies: List<ApiPostReply>?
)
