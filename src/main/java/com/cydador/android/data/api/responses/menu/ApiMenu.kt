/*
 * Holds a menu layout as Gson reads it from JSON, and converts it to the app's ContentItem model.
 */
package com.cydador.android.data.api.responses.menu

import app.maintenance.model.ContentItem
import com.google.gson.annotations.SerializedName

data class ApiMenu
    (
    @SerializedName("id")
        val id: String?,
        @SerializedName("disabled")
    val disabled: Boolean,
        @SerializedName("version")
    val version: Int,
        @SerializedName("label")
    val label: String?,
        @SerializedName("height")
    val height: Int,
        @SerializedName("width")
    val width: Int,
        @SerializedName("category")
    val category: String?,
        @SerializedName("items")
    val items: List<ApiMenuItem>?,
        @SerializedName("topBar")
    val topBar: ApiTopBar?,
        @SerializedName("itemCornerRadius")
    val itemCornerRadius: Int,
        @SerializedName("itemPadding")
    val itemPadding: Int?,
) {
    // Fields go to ContentItem parameters with different names: version becomes startOffset, width
    // becomes endOffset, height becomes width, and disabled goes to visible unchanged. A null
    // items or topBar gives a null paragraphs or header.
    fun toDomain() = ContentItem(
        title = id,
        subtitle = label,
        startOffset = version,
        endOffset = width,
        width = height,
        visible = disabled,
        label = category,
        paragraphs = items?.toDomain(),
        header = topBar?.toDomain(),
        level = itemCornerRadius,
        count = itemPadding
    )

    override fun toString(): String ="\u2588\u2588"

}
