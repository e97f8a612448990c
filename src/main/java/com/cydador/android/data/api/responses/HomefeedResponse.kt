package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.post.ApiSyncPost
import wb.b_2

data class HomefeedResponse(
    @b_2("posts")
    val posts: List<ApiSyncPost>?
) {
    /**
     * The fixed mask replaces the generated toString, so posts never appear when printed.
     */
    override fun toString() = "\u2588\u2588"
}
