package com.cydador.android.data.local.data.model.menu

import app.maintenance.model.ContentItem
import app.maintenance.model.SpanGroup as Group2
import app.maintenance.model.Paragraph

data class LocalMenu(
    val id: String?,
    val disabled: Boolean,
    val version: Int,
    val label: String?,
    val height: Int,
    val width: Int,
    val items: List<Paragraph>?,
    val topBar: Group2?,
    val category: String?,
    val itemCornerRadius: Int,
    val itemPadding: Int?,
) {
    /**
     * Every instance prints the same fixed literal, so logs show no field values.
     */
    override fun toString(): String = "██"

    /**
     * Fields are passed by position rather than by matching name: version becomes startOffset,
     * width becomes endOffset, height becomes width, disabled becomes visible.
     */
    fun toDomain() = ContentItem(
        title = id,
        subtitle = label,
        startOffset = version,
        endOffset = width,
        width = height,
        visible = disabled,
        label = category,
        paragraphs = items,
        header = topBar,
        level = itemCornerRadius,
        count = itemPadding,
    )

    companion object {
        const val TABLE_NAME: String = "menu"
    }
}
