/*
 * Row model for the notes table. Its toString never shows field values.
 */
package com.cydador.android.data.local.data.model.notes

import java.util.Date

data class LocalNote(
    val id: String?,
    val version: Int,
    val created: Date?,
    val modified: Date?,
    val title: String?,
    val text: String?,
    val type: String,
    val cydadorId: String?,
    val expiry: Date? = null,
    val link: LocalNoteLink? = null,
    val tags: List<String>?,
) {
    /**
     * The fixed output keeps title, text and tags out of any printed form.
     */
    override fun toString() = "\u2588\u2588"

    companion object {
        const val TABLE_NAME = "notes"
    }
}
