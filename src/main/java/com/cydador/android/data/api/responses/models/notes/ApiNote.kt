package com.cydador.android.data.api.responses.models.notes

import com.cydador.android.data.local.data.model.notes.LocalNote
import com.cydador.android.data.local.data.model.notes.toLocal
import booking.toDate
import m00.p_2
import wb.b_2
import x00.a_2

data class ApiNote(
    @b_2("id")
    val id: String?,
    @b_2("version")
    val version: Int,
    @b_2("creationTimestamp")
    val created: p_2?,
    @b_2("modifiedTimestamp")
    val modified: p_2?,
    @b_2("title")
    val title: String?,
    @b_2("text")
    val text: String?,
    @b_2("type")
    val type: String?,
    @b_2("cydadorName")
    val cydadorName: String?,
    @b_2("expires")
    val expiry: p_2? = null,
    @b_2("link")
    val link: ApiNoteLink? = null,
    @b_2("tags")
    val tags: List<String>? = listOf()
) {
    /**
     * expiry is converted only when non-null; created and modified always go through j_2.q, even
     * when null.
     */
    fun toLocal(): LocalNote {
        // Concatenation uses the overridden toString, so no field values appear in this string.
        a_2.a.a("Converting api note: " + this)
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

    /**
     * Fixed string; field contents never appear.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
