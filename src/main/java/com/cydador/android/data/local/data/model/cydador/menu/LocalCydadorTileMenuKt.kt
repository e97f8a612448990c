/*
 * Converts an API menu or a Layout into LocalCydadorTileMenu; the Layout version copies title into
 * label and items into tiles.
 */
package com.cydador.android.data.local.data.model.cydador.menu

import com.cydador.android.data.api.responses.models.cydador.menu.ApiCydadorTileMenu
import ok.Layout

fun ApiCydadorTileMenu.toLocal(): LocalCydadorTileMenu {
    return LocalCydadorTileMenu(
        label = label,
        width = width,
        height = height,
        disabled = disabled,
        tiles = tiles?.map { it.toDomain() }
    )
}

fun Layout.toLocal(): LocalCydadorTileMenu {
    return LocalCydadorTileMenu(
        label = title,
        width = width,
        height = height,
        disabled = visible,
        tiles = items
    )
}
