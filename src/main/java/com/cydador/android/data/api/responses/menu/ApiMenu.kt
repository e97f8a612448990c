package com.cydador.android.data.api.responses.menu

import app.maintenance.model.ContentItem
import wb.b_2

data class ApiMenu
    (
    @b_2("id")
        val id: String?,
        @b_2("disabled")
    val disabled: Boolean,
        @b_2("version")
    val version: Int,
        @b_2("label")
    val label: String?,
        @b_2("height")
    val height: Int,
        @b_2("width")
    val width: Int,
        @b_2("category")
    val category: String?,
        @b_2("items")
    val items: List<ApiMenuItem>?,
        @b_2("topBar")
    val topBar: ApiTopBar?,
        @b_2("itemCornerRadius")
    val itemCornerRadius: Int,
        @b_2("itemPadding")
    val itemPadding: Int?,
) {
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

    // Field values never appear in logs through toString.
    override fun toString(): String ="\u2588\u2588"

}
