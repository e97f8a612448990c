package com.cydador.android.data.api.responses.menu

import common.sanitize
import app.maintenance.model.Alignment
import app.maintenance.model.Paragraph
import app.drawer.DrawerUtils
import common.toMenuTextAlignment
import com.google.gson.annotations.SerializedName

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
    fun toDomain(): Paragraph {
        // Properties feed differently named Paragraph fields, such as width to margin, height to
        // padding and position to weight. A missing width or height becomes 1, so width null and
        // height 3 give margin 1 and padding 3. A missing textAlignment gives Alignment.CENTERED
        // and a missing newContent gives false. A missing textSize or iconUri leaves size or
        // script null.
        return Paragraph(
            text = title,
            margin = width ?: 1,
            padding = height ?: 1,
            kind = action.toDomain(),
            color = backgroundColour.sanitize(),
            backgroundColor = titleColour.sanitize(),
            weight = position,
            fontFamily = subtitle,
            language = backgroundImageUri,
            script = iconUri?.sanitize(),
            bold = showTitle,
            alignment = textAlignment?.toMenuTextAlignment() ?: Alignment.CENTERED,
            size = textSize?.let(DrawerUtils::parseTextSize),
            underlined = newContent ?: false
        )
    }

    override fun toString(): String = "\u2588\u2588"
}
