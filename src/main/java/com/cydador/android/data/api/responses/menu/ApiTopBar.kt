package com.cydador.android.data.api.responses.menu

import com.google.gson.annotations.SerializedName

/**
 * Filled from JSON "richTags"; null when that key is absent.
 */
data class ApiTopBar(
    @SerializedName("richTags")
    val topBarTags: List<ApiTopBarTag>?
) {
    /**
     * Returns a fixed placeholder instead of field values.
     */
    override fun toString(): String = "\u2588\u2588"
}
