package com.cydador.android.data.api.responses.models.persona

import common.ApiMappers
import m00.p_2
import app.membership2.Group2
import app.membership2.Role
import app.event.ItemType
import wb.b_2

data class ApiPersona(
    @b_2("id")
    val id: String?,
    @b_2("alias")
    val alias: String?,
    @b_2("displayName")
    val displayName: String?,
    @b_2("roles")
    val roles: List<String?>?,
    @b_2("hidden")
    val isHidden: Boolean,
    @b_2("avatarUri")
    val avatarUri: String?,
    @b_2("details")
    val details: ApiPersonaDetails?,
    @b_2("permittedPostTypes")
    val permittedPostTypes: List<String?>?,
    @b_2("modifiedTimestamp")
    val modified: p_2?,
    @b_2("notificationPreferences")
    val notificationPreferences: ApiNotificationPreferences?,
    @b_2("profilePublic")
    val profilePublic: Boolean,
    @b_2("badgeUris")
    val badgeUris: Set<String>?,
) {
    /**
     * A null id, alias, displayName or roles throws a NullPointerException here. Roles that
     * Role.fromKey maps to null are dropped. Post types that fail to parse or parse to UNKNOWN
     * are skipped, and a null list becomes empty. modified is not carried over.
     */
    fun toDomain(): Group2 =
        Group2(
            name = id!!,
            defaultName = alias!!,
            customName = displayName!!,
            roles = roles!!.mapNotNull { it?.let { key -> Role.fromKey(key) } },
            archived = isHidden,
            description = avatarUri,
            dateRange = details?.toDomain(),
            members = permittedPostTypes?.mapNotNull { ApiMappers.parseTypeOrNull(it) }?.filter { it != ItemType.UNKNOWN } ?: listOf(),
            flags = notificationPreferences?.toDomain(),
            isPrivate = profilePublic,
            tags = badgeUris ?: setOf(),
        )

    /**
     * Returns a fixed string, so logging never exposes the persona's fields.
     */
    override fun toString(): String = "██"
}
