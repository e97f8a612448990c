package com.cydador.android.data.api.responses

import wb.b_2

data class InterestGroupsResponse(
    @b_2("groups")
    val groups: List<String>?
) {
    /**
     * The fixed mask replaces the generated toString, so groups never appear when printed.
     */
    override fun toString(): String = "\u2588\u2588"
}
