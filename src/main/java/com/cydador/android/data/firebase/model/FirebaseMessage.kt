/*
 * Models a chat message read from Firebase and converts it into a domain UserProfile, a GroupEvent
 * wrapping that profile, a LocalMessage tied to a chat id, or a map for writing back. The domain
 * and local conversions both turn the stored status into a GroupActivity through
 * statusTypeFromString, so a status with an unrecognised type is dropped rather than kept.
 */
package com.cydador.android.data.firebase.model

import app.chat.model.GroupActivity
import app.chat.model.GroupActivityType
import app.chat.model.GroupEvent
import app.chat.model.GroupEventType
import app.chat.model.GroupMember
import app.chat.model.UserProfile
import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.firebase.LocalMessage
import java.util.Date

data class FirebaseMessage(
        @SerializedName("id") var id: String? = null,
        @SerializedName("sender") var sender: String? = null,
        @SerializedName("text") var text: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("timestamp") var timestamp: Long? = null,
        @SerializedName("hidden") var hidden: Map<String, Boolean> = emptyMap(),
        @SerializedName("status") var status: FirebaseMessageStatus? = null,
        @SerializedName("version") var version: Int = 1,
        @SerializedName("membersViewed") var membersViewed: Map<String, Boolean>? = null) {

    /**
     * Returns null when there is no status or its type string matches no known activity type;
     * otherwise copies the status users and chat title into a GroupActivity.
     */
    private fun statusToDomain(): GroupActivity? {
        return status?.let { status ->
            statusTypeFromString(status.type)?.let {
                GroupActivity(it, status.users, status.chatTitle)
            }
        }
    }

    /**
     * Only ADD_MEMBER, CREATE_GROUP, DELETED and LEAVE are recognised, by comparing against each
     * value; any other string, or null, yields null.
     */
    private fun statusTypeFromString(s: String?) = when(s) {
        GroupActivityType.ADD_MEMBER.value -> GroupActivityType.ADD_MEMBER
        GroupActivityType.CREATE_GROUP.value -> GroupActivityType.CREATE_GROUP
        GroupActivityType.DELETED.value -> GroupActivityType.DELETED
        GroupActivityType.LEAVE.value -> GroupActivityType.LEAVE
        else -> null
    }

    /**
     * A missing timestamp becomes Date(0), the epoch.
     */
    fun toDomain(isOutgoing: Boolean = true, member: GroupMember? = null, isDeleted: Boolean = false) =
        UserProfile(id = id, membership = member, firstName = text, lastName = image,
                    birthDate = Date(timestamp ?: 0), verified = isOutgoing, active = isDeleted,
                    roles = hidden.keys, status = statusToDomain())

    fun toEvent(changeType: GroupEventType, isOutgoing: Boolean = true, member: GroupMember?, isDeleted: Boolean) =
        GroupEvent(changeType = changeType, user = toDomain(isOutgoing, member, isDeleted))

    /**
     * A missing id becomes an empty message id and a missing timestamp the epoch; only the keys of
     * hidden and membersViewed are kept, so entries mapped to false still count.
     */
    fun toLocal(chatId: String) =
        LocalMessage(chatId = chatId, messageId = id ?: "", sender = sender, text = text, image = image,
                     timestamp = Date(timestamp ?: 0), hiddenFor = hidden.keys,
                     status = statusToDomain(), membersViewed = membersViewed?.keys)

    /**
     * The timestamp entry comes from the caller's map, not the timestamp field; id, hidden and
     * membersViewed are never written.
     */
    fun toMap(map: Map<String, String>) =
            if (text.isNullOrEmpty()) {
                // Without text, image is written and text left out.
                mapOf("sender" to sender,
                      "image" to image,
                      "timestamp" to map,
                      "status" to status,
                      "version" to version)
            } else {
                // With text present, image is left out even when set.
                mapOf("sender" to sender,
                      "text" to text,
                      "timestamp" to map,
                      "status" to status,
                      "version" to version)
            }

    override fun toString() = "██"

    /**
     * These strings equal the property names of FirebaseMessageStatus.
     */
    companion object {

        const val TYPE = "type"
        const val USERS = "users"
    }
}
