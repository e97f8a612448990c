package com.cydador.android.data.api.responses.models.persona

import common.ApiMappers
import m00.p_2
import app.membership2.Group2
import app.membership2.Role
import app.event.ItemType
import com.google.gson.annotations.SerializedName

data class ApiPersona(
    @SerializedName("id")
    val id: String?,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("roles")
    val roles: List<String?>?,
    @SerializedName("hidden")
    val isHidden: Boolean,
    @SerializedName("avatarUri")
    val avatarUri: String?,
    @SerializedName("details")
    val details: ApiPersonaDetails?,
    @SerializedName("permittedPostTypes")
    val permittedPostTypes: List<String?>?,
    @SerializedName("modifiedTimestamp")
    val modified: p_2?,
    @SerializedName("notificationPreferences")
    val notificationPreferences: ApiNotificationPreferences?,
    @SerializedName("profilePublic")
    val profilePublic: Boolean,
    @SerializedName("badgeUris")
    val badgeUris: Set<String>?,
) {
    /**
     * A null id, alias, displayName or roles throws a NullPointerException here. Roles that
     * Role.fromKey maps to null are dropped. Post types that fail to parse or parse to UNKNOWN
     * are skipped, and a null list becomes empty. modified is not carried over.
     */
    fun toDomain(): Group2 =
        Group2(
            id = id!!,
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
