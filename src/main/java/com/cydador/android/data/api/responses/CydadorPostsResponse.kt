package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.post.ApiSyncPost
import wb.b_2

/**
 * posts holds ApiSyncPost items and may be null.
 */
data class CydadorPostsResponse(
    @b_2("posts")
    val posts: List<ApiSyncPost>?
)
