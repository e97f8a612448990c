/*
 * Holds the stored form of a persona and converts it to the Group2 domain model, and builds it
 * from an ApiPersona or a Group2. Roles are stored as keys and post types as names. mapToDomain
 * resolves both back into typed values.
 */
package com.cydador.android.data.local.data.model.persona

import booking.toDate
import app.event.ItemType
import app.membership2.DatedEntries
import app.membership2.Group2
import app.membership2.Role
import app.questionnaire.question.Question
import com.cydador.android.data.api.responses.models.persona.ApiPersona
import com.cydador.android.data.local.data.model.LocalEntity
import common.ApiMappers
import java.util.Date

data class LocalPersona(
    val id: String,
    val cydadorId: String,
    val name: String,
    val displayName: String,
    val photo: String?,
    val isHidden: Boolean = false,
    val isBanned: Boolean = false,
    var detailsLastUpdated: Date? = null,
    var requiredInfo: List<Question>? = null,
    var roles: List<String>,
    var permittedPostTypes: List<String>,
    var isCurrentUser: Boolean = false,
    var modified: Date?,
    var profilePublic: Boolean,
    val badgeUris : Set<String>
) : LocalEntity<Group2> {
    /**
     * A role key is dropped when Role.fromKey returns null. A post type string is dropped when
     * parsing returns null or UNKNOWN, so two stored types where one parses to UNKNOWN give a
     * single member.
     */
    override fun mapToDomain(): Group2 {
        return Group2(
            id = id,
            defaultName = name,
            customName = displayName,
            roles = roles.mapNotNull { Role.fromKey(it) },
            archived = isHidden,
            favorite = isCurrentUser,
            description = photo,
            dateRange = DatedEntries(detailsLastUpdated, requiredInfo),
            members = permittedPostTypes.mapNotNull { ApiMappers.parseTypeOrNull(it) }
                .filter { ItemType.UNKNOWN != it },
            isPrivate = profilePublic,
            tags = badgeUris
        )
    }

    override fun toString(): String {
        return "██"
    }
    companion object {
        const val TABLE_NAME = "personas"
    }
}

fun ApiPersona.toLocal(cydadorId: String, isCurrentMember: Boolean = false) = LocalPersona(
    id = id!!,
    cydadorId = cydadorId,
    name = alias!!,
    displayName = displayName!!,
    roles = roles!!.filterNotNull(),
    photo = avatarUri,
    isHidden = isHidden,
    detailsLastUpdated = details?.detailsLastUpdated,
    requiredInfo = details?.requiredInfo?.mapNotNull { it.toDomain() },
    permittedPostTypes = permittedPostTypes?.filterNotNull() ?: listOf(),
    isCurrentUser = isCurrentMember,
    modified = modified.toDate(),
    profilePublic = profilePublic,
    badgeUris = badgeUris ?: setOf()
)

/**
 * modified is always null and isHidden keeps its default of false. readOnly goes into isBanned,
 * which mapToDomain does not read.
 */
fun toLocalPersonaWithoutModified(group: Group2, cydadorId: String, isCurrentMember: Boolean): LocalPersona {

    return LocalPersona(
        id = group.id,
        cydadorId = cydadorId,
        name = group.defaultName,
        displayName = group.displayName,
        photo = group.description,
        isBanned = group.readOnly,
        detailsLastUpdated = group.dateRange?.date,
        requiredInfo = group.dateRange?.entries,
        roles = group.roles.map { it.key },
        permittedPostTypes = group.members.map { it.name },
        isCurrentUser = isCurrentMember,
        modified = null,
        profilePublic = group.isPrivate,
        badgeUris = group.tags
    )
}
