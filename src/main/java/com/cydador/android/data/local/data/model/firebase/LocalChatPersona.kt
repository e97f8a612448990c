/*
 * Links one persona to one chat with blocked and inactive flags and converts to and from the group
 * member model; the caller supplies name, role, cydador id and pending approval, which this row
 * lacks.
 */
package com.cydador.android.data.local.data.model.firebase

import app.chat.model.GroupMember

data class LocalChatPersona(
    var id: Int? = null,
    var chatId: String?,
    var personaId: String?,
    var blocked: Boolean = false,
    var inactive: Boolean = false
) {
    fun toDomain(
        name: String?,
        cydadorId: String?,
        role: String?,
        isPendingApproval: Boolean
    ): GroupMember =
        GroupMember(
            personaId,
            name,
            role, cydadorId, blocked, inactive, isPendingApproval
        )

    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "chat_persona"
    }
}

/**
 * The row id stays null and inactive stays false.
 */
fun GroupMember.toLocal(chatId: String): LocalChatPersona =
    LocalChatPersona(
        chatId = chatId,
        personaId = userId,
        blocked = admin
    )
