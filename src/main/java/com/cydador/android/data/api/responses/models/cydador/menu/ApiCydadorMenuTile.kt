package com.cydador.android.data.api.responses.models.cydador.menu

import app.mapper.nullIfBlank
import com.google.gson.annotations.SerializedName
import app.membership2.Role
import ok.Item

/**
 * The JSON key "colour" maps to backgroundColour.
 */
data class ApiCydadorMenuTile(
    @SerializedName("action")
    val action: ApiCydadorTileMenuTileAction?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("showTitle")
    val showTitle: Boolean,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("foregroundColour")
    val foregroundColour: String?,
    @SerializedName("colour")
    val backgroundColour: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("imageUri")
    val imageUri: String?,
    @SerializedName("iconUri")
    val iconUri: String?,
    @SerializedName("position")
    val position: Int,
    @SerializedName("roles")
    val roles: Set<String>?
) {
    /**
     * Requires a non-null action, so a tile without one throws here. A missing width or height
     * becomes 1. Roles that Role.fromKey maps to null are dropped, and a missing roles set stays
     * null.
     */
    fun toDomain(): Item = Item(
        kind = action!!.toDomain(),
        label = title,
        enabled = showTitle,
        hint = subtitle,
        summary = foregroundColour?.nullIfBlank(),
        detail = backgroundColour?.nullIfBlank(),
        priority = width ?: 1,
        rank = height ?: 1,
        iconName = imageUri,
        colorName = iconUri,
        level = position,
        tags = roles?.mapNotNull { Role.fromKey(it) }?.toSet()
    )
}
