package com.cydador.android.data.api.responses.menu.utility

import app.membership2.Role
import model.ListingDetails
import com.google.gson.annotations.SerializedName

data class ApiUtilityMenuItem(
    @SerializedName("itemId") val itemId: String?,
    @SerializedName("order") val order: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("referenceUri") val referenceUri: String?,
    @SerializedName("hasIcon") val hasIcon: Boolean,
    @SerializedName("icon") val icon: ApiUtilityMenuItemIcon?,
    @SerializedName("minPrivilege") val minPrivilege: Int,
    @SerializedName("requiredRoles") val requiredRoles: List<String>?,
    @SerializedName("category") val category: String?
) {
    /**
     * Throws if requiredRoles is null, and drops roles that Role.fromKey maps to null. The icon
     * is kept only when hasIcon is true, and is still null unless all its fields are set.
     */
    fun toDomain(): ListingDetails = ListingDetails(
        name = itemId,
        count = order,
        subtitle = description,
        description = referenceUri,
        size = minPrivilege,
        enabled = hasIcon,
        range = if (hasIcon) icon?.toDomain() else null,
        members = requiredRoles!!.mapNotNull { Role.fromKey(it) }, // use mapNotNull to avoid nullable elements
        label = category
    )

    override fun toString(): String = "\u2588\u2588"
}
