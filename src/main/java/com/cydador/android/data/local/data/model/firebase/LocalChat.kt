/*
 * Holds one stored chat and builds the group model from it, converting the last message and taking
 * last-seen data and members from the caller; the companion keeps the table and column names.
 */
package com.cydador.android.data.local.data.model.firebase

import app.chat.model.Group as Group2
import app.chat.model.GroupMember
import forms.Record

data class LocalChat(
    var id: String?,
    var currentPersonaId: String?,
    var cydadorId: String?,
    var lastMessage: LocalMessage?,
    var title: String?,
    var currentUserInactive: Boolean = false
) {
    fun toDomain(lastSeen: Record, userIds: List<GroupMember> = emptyList()): Group2 =
        Group2(
            id,
            lastMessage?.toDomain(),
            userIds.sortedBy { it.role ?: it.displayName },
            title,
            lastSeen,
            currentPersonaId
        )

    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "chats"

        const val COLUMN_CURRENT_PERSONA = "current_persona_id"
        const val COLUMN_LAST_MESSAGE_MEMBERS_VIEW = "last_message_membersViewed"

    }

}
