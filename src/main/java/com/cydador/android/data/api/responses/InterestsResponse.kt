package com.cydador.android.data.api.responses

import wb.b_2

data class InterestsResponse(
    @b_2("interests")
    val interests: List<ApiInterest>?
) {
    /**
     * Groups is a Set, so a repeated group name is kept only once.
     */
    data class ApiInterest(
        @b_2("name")
        val name: String?,
        @b_2("groups")
        val groups: Set<String>?
    ) {
        override fun toString(): String = "\u2588\u2588"
    }

    override fun toString(): String = "\u2588\u2588"
}
