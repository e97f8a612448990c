/*
 * Gson wrapper for the utility menu item list, which may be null.
 */
package com.cydador.android.data.api.responses.menu.utility

import com.google.gson.annotations.SerializedName

data class ApiUtilityMenuResponse(
    @SerializedName("items") val items: List<ApiUtilityMenuItem>?
) {
    override fun toString(): String = "\u2588\u2588"
}
