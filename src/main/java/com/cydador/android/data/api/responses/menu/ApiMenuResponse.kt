/*
 * Holds the menus read from JSON; menus is null when the key is absent.
 */
package com.cydador.android.data.api.responses.menu

import com.google.gson.annotations.SerializedName

data class ApiMenuResponse(
    @SerializedName("menus")
    val menus: List<ApiMenu>?
) {
    override fun toString(): String = "\u2588\u2588"
}
