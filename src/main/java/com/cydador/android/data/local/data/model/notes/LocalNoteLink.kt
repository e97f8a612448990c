/*
 * Stored link attached to a note, converted to ReminderInfo. Its toString hides every field.
 */
package com.cydador.android.data.local.data.model.notes

import reminder.ReminderInfo

data class LocalNoteLink(
    val uri: String?,
    val postId: String?,
    val title: String?,
    val displayText: String?,
    val imageUri: String?,
) {
    /**
     * Fields are copied in order, so postId becomes host. LocalCompleteNote later reads that host
     * as the owner.
     */
    fun toDomain(): ReminderInfo =
        ReminderInfo(
            scheme = uri,
            host = postId,
            path = title,
            query = displayText,
            fragment = imageUri,
        )

    override fun toString() = "\u2588\u2588"
}
