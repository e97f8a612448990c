/*
 * Carries the home feed posts under the posts key, each parsed as an ApiSyncPost.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.post.ApiSyncPost
import com.google.gson.annotations.SerializedName

data class HomefeedResponse(
    @SerializedName("posts")
    val posts: List<ApiSyncPost>?
) {
    override fun toString() = "\u2588\u2588"
}
