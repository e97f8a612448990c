package com.cydador.android.data.local.data.model.firebase

import app.chat.model.GroupActivity
import app.chat.model.GroupMember
import app.chat.model.UserProfile
import java.util.Date

data class LocalMessage(
    var chatId: String?,
    var messageId: String?,
    var sender: String?,
    var text: String?,
    var image: String?,
    var timestamp: Date?,
    var hiddenFor: Set<String>? = setOf(),
    var status: GroupActivity? = null,
    var membersViewed: Set<String>? = null
) {
    /**
     * A null sender becomes an empty member id with no role, so the message always has a sender;
     * a null hiddenFor becomes an empty set and a null membersViewed passes through unchanged.
     */
    fun toDomain(): UserProfile =
        UserProfile(
            chatId,
            GroupMember(sender ?: "", role = null),
            text,
            image,
            timestamp,
            roles = hiddenFor.orEmpty(),
            status = status,
            tags = membersViewed
        )

    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "messages"
    }
}
