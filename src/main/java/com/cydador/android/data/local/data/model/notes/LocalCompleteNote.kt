package com.cydador.android.data.local.data.model.notes

import com.cydador.android.data.local.data.model.cydador.LocalCydador
import app.network.ErrorHandler
import app.attachment.MimeTypeResolver
import reminder.ReminderDetails

open class LocalCompleteNote {
    lateinit var note: LocalNote

    var padoqs: Set<LocalCydador> = emptySet()

    /**
     * The schedule comes only from the first cydador; an empty set leaves it null.
     */
    open fun toNote(errorHandler: ErrorHandler, mimeTypeResolver: MimeTypeResolver): ReminderDetails =
        note.toDomain().apply {
            owner = settings?.host
            schedule = padoqs.firstOrNull()?.mapToDomain()
        }
}
