package com.cydador.android.data.firebase.model

import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.firebase.LocalChat

data class FirebaseChat(
        @SerializedName("id") var id: String? = null,
        @SerializedName("cydadorId") var cydadorId: String? = null,
        @SerializedName("lastMessage") var lastMessage: FirebaseMessage? = null,
        @SerializedName("members") var members: Map<String, Boolean>? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("inactiveMembers") var inactiveMembers: Map<String, Boolean>? = null) {

    /**
     * A chat counts as single-user whenever its title is null or blank.
     */
    fun isSingleUserChat() = title.isNullOrBlank()

    /**
     * Missing id and cydadorId become empty strings. A user is inactive if listed as a key in
     * inactiveMembers, whatever the mapped value.
     */
    fun toLocal(userId: String) = LocalChat(
            id = id ?: "",
            currentPersonaId = userId,
            cydadorId = cydadorId ?: "",
            title = title,
            lastMessage = lastMessage?.toLocal(id ?: ""),
            currentUserInactive = inactiveMembers?.containsKey(userId) ?: false
    )

    override fun toString() = "██"
}
