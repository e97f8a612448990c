/*
 * Gson-mapped icon metadata that converts to a TimeRange only when all four fields are present,
 * otherwise to null.
 */
package com.cydador.android.data.api.responses.menu.utility

import model.TimeRange
import com.google.gson.annotations.SerializedName

data class ApiUtilityMenuItemIcon(
    @SerializedName("crc") val crc: Long?,
    @SerializedName("size") val size: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("uri") val uri: String?
) {
    fun toDomain(): TimeRange? {
        if (crc == null || size == null || type == null || uri == null) return null
        // Fields map by position: crc and size become start and end, type and uri the labels.
        return TimeRange(
            start = crc,
            end = size,
            startLabel = type,
            endLabel = uri
        )
    }

    override fun toString(): String = "\u2588\u2588"
}
