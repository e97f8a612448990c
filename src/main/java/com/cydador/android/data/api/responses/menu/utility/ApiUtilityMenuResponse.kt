package com.cydador.android.data.api.responses.menu.utility

import wb.b_2

data class ApiUtilityMenuResponse(
    @b_2("items") val items: List<ApiUtilityMenuItem>?
) {
    /**
     * Fixed placeholder output, so item contents never appear in string form.
     */
    override fun toString(): String = "\u2588\u2588"
}
