package com.cydador.android.data.api.responses.menu

import wb.b_2

data class ApiTopBarTag(
    @b_2("width") val width: Int,
    @b_2("height") val height: Int,
    @b_2("params") val params: Map<String, String>?,
    @b_2("tagName") val tagName: String?,
    @b_2("tagAction") val tagAction: String?
) {
    /**
     * Returns a fixed placeholder, so no field value appears in string output.
     */
    override fun toString(): String = "\u2588\u2588"
}
