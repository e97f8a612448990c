/*
 * Combines a stored post with its tag and recipient-role rows and maps them into a domain Event,
 * then sets each session's caption from the file extension for its content type. Any exception
 * thrown while mapping is logged and passed to the ErrorHandler, and the result becomes null, so
 * callers must handle a null Event.
 */
package com.cydador.android.data.local.data.model.post

import app.attachment.MimeTypeResolver
import app.event.Event
import logging.Logger
import app.mapper.nullIfEmpty
import app.network.ErrorHandler

data class LocalCompletePost(
    val post: LocalPost,
    val tags: Set<LocalPostTag>,
    val recipientRoles: Set<LocalPostRecipientRole>,
) {
    fun toPost(
        errorHandler: ErrorHandler,
        mimeTypeResolver: MimeTypeResolver,
    ): Event? = try {
        val event = post
            .mapToDomainWithAssociateData(
                tags.toTags(),
                recipientRoles.toRecipientRoles().nullIfEmpty(),
            )
        event.sessions.forEach {
            // A null content type is passed as an empty string, and the extension returned
            // overwrites the caption.
            it.caption = mimeTypeResolver.extensionForMimeType(it.contentType.orEmpty())
        }
        event
    } catch (ex: Exception) {
        Logger.e(ex, "Failed to map local complete post to domain")
        errorHandler.handle(ex)
        null
    }

}
