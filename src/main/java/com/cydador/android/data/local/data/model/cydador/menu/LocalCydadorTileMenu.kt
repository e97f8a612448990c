package com.cydador.android.data.local.data.model.cydador.menu

import ok.Item
import ok.Layout

data class LocalCydadorTileMenu(
    val label: String?,
    val width: Int?,
    val height: Int?,
    val disabled: Boolean,
    val tiles: List<Item>?,
) {
    fun toDomain(): Layout {
        return Layout(
            label,
            width,
            height,
            disabled,
            tiles
        )
    }

    /**
     * Returns a fixed string instead of the generated one, so field values never show up in logs.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
