package com.cydador.android.data.api.responses.menu.utility

import app.membership2.Role
import model.ListingDetails
import wb.b_2

data class ApiUtilityMenuItem(
    @b_2("itemId") val itemId: String?,
    @b_2("order") val order: Int,
    @b_2("description") val description: String?,
    @b_2("referenceUri") val referenceUri: String?,
    @b_2("hasIcon") val hasIcon: Boolean,
    @b_2("icon") val icon: ApiUtilityMenuItemIcon?,
    @b_2("minPrivilege") val minPrivilege: Int,
    @b_2("requiredRoles") val requiredRoles: List<String>?,
    @b_2("category") val category: String?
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
