/*
 * Holds a note as read from the API under its JSON field names, and toLocal turns it into a
 * LocalNote, copying most fields and converting the three timestamps and the link. toString
 * returns a fixed string, so printing a note shows none of its fields.
 */
package com.cydador.android.data.api.responses.models.notes

import com.cydador.android.data.local.data.model.notes.LocalNote
import com.cydador.android.data.local.data.model.notes.toLocal
import booking.toDate
import m00.p_2
import com.google.gson.annotations.SerializedName
import x00.a_2

data class ApiNote(
    @SerializedName("id")
    val id: String?,
    @SerializedName("version")
    val version: Int,
    @SerializedName("creationTimestamp")
    val created: p_2?,
    @SerializedName("modifiedTimestamp")
    val modified: p_2?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("cydadorName")
    val cydadorName: String?,
    @SerializedName("expires")
    val expiry: p_2? = null,
    @SerializedName("link")
    val link: ApiNoteLink? = null,
    @SerializedName("tags")
    val tags: List<String>? = listOf()
) {
    fun toLocal(): LocalNote {
        // The concatenation calls the overridden toString, so this message carries the fixed
        // string and no note content.
        a_2.a.a("Converting api note: " + this)
        // A null type becomes an empty string, a null link stays null, and cydadorName is stored
        // as cydadorId.
        return LocalNote(
            id = id,
            version = version,
            created = created.toDate(),
            modified = modified.toDate(),
            title = title,
            text = text,
            type = type.orEmpty(),
            cydadorId = cydadorName,
            expiry = expiry.toDate(),
            link = link?.toLocal(),
            tags = tags
        )
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
