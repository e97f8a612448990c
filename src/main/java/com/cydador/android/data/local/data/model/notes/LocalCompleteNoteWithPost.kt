/*
 * Adds a post to the note mapping. The parent builds the ReminderDetails and sets owner and
 * schedule. This class then converts the first post, in the set's iteration order, and stores it
 * as state. Every held tag and recipient role is passed along. With no posts, state stays null.
 */
package com.cydador.android.data.local.data.model.notes

import com.cydador.android.data.local.data.model.post.LocalCompletePost
import com.cydador.android.data.local.data.model.post.LocalPost
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole
import com.cydador.android.data.local.data.model.post.LocalPostTag
import app.network.ErrorHandler
import app.attachment.MimeTypeResolver
import reminder.ReminderDetails

class LocalCompleteNoteWithPost : LocalCompleteNote() {
    var posts: Set<LocalPost> = emptySet()

    var tags: Set<LocalPostTag> = emptySet()

    var recipientRoles: Set<LocalPostRecipientRole> = emptySet()

    override fun toNote(errorHandler: ErrorHandler, mimeTypeResolver: MimeTypeResolver): ReminderDetails =
        super.toNote(errorHandler, mimeTypeResolver).apply {
            // This runs after super.toNote, so the state set here is final. Without any posts, the
            // let is skipped and state is null.
            state = posts.firstOrNull()
                ?.let { LocalCompletePost(it, tags, recipientRoles).toPost(errorHandler, mimeTypeResolver) }
        }
}
