/*
 * Pairs a Firebase DataSnapshot with the group event type of a change and an optional previous
 * child name, which defaults to null.
 */
package com.cydador.android.data.firebase.model

import app.chat.model.GroupEventType
import com.google.firebase.database.DataSnapshot
import com.google.gson.annotations.SerializedName

data class FirebaseEvent(
        @SerializedName("op") val op: GroupEventType?,
        @SerializedName("snapshot") val snapshot: DataSnapshot?,
        @SerializedName("previousChildName") val previousChildName: String? = null) {

    override fun toString() = "██"
}
