/*
 * The "posts" JSON key is read into the replies list, which may be null.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.post.ApiPostReply
import com.google.gson.annotations.SerializedName

data class PostRepliesResponse(
    @SerializedName("posts")
    val replies: List<ApiPostReply>?
)
