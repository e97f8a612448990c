/*
 * Gson-mapped top bar tag holding pixel-free width and height, optional string parameters, a name
 * and an action.
 */
package com.cydador.android.data.api.responses.menu

import com.google.gson.annotations.SerializedName

data class ApiTopBarTag(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("params") val params: Map<String, String>?,
    @SerializedName("tagName") val tagName: String?,
    @SerializedName("tagAction") val tagAction: String?
) {
    /**
     * Returns the same fixed text for every instance, so field values never appear in logs.
     */
    override fun toString(): String = "\u2588\u2588"
}
