/*
 * Maps a tile menu read from JSON to a domain Layout, converting its tiles through the list
 * extension.
 */
package com.cydador.android.data.api.responses.models.cydador.menu

import com.google.gson.annotations.SerializedName
import ok.Layout

data class ApiCydadorTileMenu(
    @SerializedName("label")
    val label: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("disabled")
    val disabled: Boolean,
    @SerializedName("tiles")
    val tiles: List<ApiCydadorMenuTile>?
) {
    /**
     * disabled is passed to visible unchanged, and a null tiles list stays null rather than
     * becoming empty.
     */
    fun toDomain(): Layout = Layout(
        title = label,
        width = width,
        height = height,
        visible = disabled,
        items = tiles?.toDomain()
    )
    companion object {
        // Every field is null except disabled, which is true.
        fun disabledMenu(): ApiCydadorTileMenu = ApiCydadorTileMenu(
            label = null,
            width = null,
            height = null,
            disabled = true,
            tiles = null
        )
    }
}
