package com.cydador.android.data.api.responses.menu.utility

import model.TimeRange
import wb.b_2

data class ApiUtilityMenuItemIcon(
    @b_2("crc") val crc: Long?,
    @b_2("size") val size: Long?,
    @b_2("type") val type: String?,
    @b_2("uri") val uri: String?
) {
    fun toDomain(): TimeRange? {
        // All four fields must be set, or no TimeRange is built and null is returned.
        if (crc == null || size == null || type == null || uri == null) return null
        return TimeRange(
            start = crc,
            end = size,
            startLabel = type,
            endLabel = uri
        )
    }

    override fun toString(): String = "\u2588\u2588"
}
