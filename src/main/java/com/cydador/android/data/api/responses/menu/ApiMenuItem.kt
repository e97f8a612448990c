package com.cydador.android.data.api.responses.menu

import common.sanitize
import app.maintenance.model.Alignment
import app.maintenance.model.Paragraph
import app.drawer.DrawerUtils
import mapper.toMenuTextAlignment
import wb.SerializedName

data class ApiMenuItem(
    @SerializedName("title")
    val title: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("action")
    val action: ApiMenuAction,
    @SerializedName("colour")
    val backgroundColour: String?,
    @SerializedName("foregroundColour")
    val titleColour: String?,
    @SerializedName("position")
    val position: Int,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("imageUri")
    val backgroundImageUri: String?,
    @SerializedName("iconUri")
    val iconUri: String?,
    @SerializedName("showTitle")
    val showTitle: Boolean,
    @SerializedName("textAlignment")
    val textAlignment: String?,
    @SerializedName("textSize")
    val textSize: String?,
    @SerializedName("newContent")
    val newContent: Boolean?
) {
    /**
     * Fallbacks for absent fields: width and height become 1, so a missing size gives a 1x1 cell.
     * Alignment becomes CENTERED, also when toMenuTextAlignment yields null. newContent becomes
     * false. Unparsed textSize stays null. iconUri is sanitized, but backgroundImageUri passes
     * through unchanged.
     */
    fun toDomain(): Paragraph {
        return Paragraph(
            title = title,
            width = width ?: 1,
            height = height ?: 1,
            action = action.toDomain(),
            backgroundColour = backgroundColour.sanitize(),
            titleColour = titleColour.sanitize(),
            position = position,
            subtitle = subtitle,
            backgroundImageUri = backgroundImageUri,
            iconUri = iconUri?.sanitize(),
            showTitle = showTitle,
            textAlignment = textAlignment?.toMenuTextAlignment() ?: Alignment.CENTERED,
            textSize = textSize?.let(DrawerUtils::parseTextSize),
            newContent = newContent ?: false
        )
    }

    /**
     * Returns a fixed placeholder instead of field values.
     */
    override fun toString(): String = "\u2588\u2588"
}
