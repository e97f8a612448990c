/*
 * Gson maps the "posts" JSON array into sync posts; null if absent.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.post.ApiSyncPost
import com.google.gson.annotations.SerializedName

data class CydadorPostsResponse(
    @SerializedName("posts")
    val posts: List<ApiSyncPost>?
)
