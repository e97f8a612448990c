package app.query

import feed.items.NoteData
import reminder.ReminderDetails

/**
 * Turns the notes store's entries into the notes feed's rows, field by field as the store fills
 * them (LocalNote.toDomain): the id, version, dates, title, text, kind, padoq id (the row's
 * subtitle, which the single-padoq feed resolves), tags, reminder time and link. The author, post
 * and visibility are filled in later by the feed.
 */
class MapperContext {

    fun toNoteData(details: ReminderDetails): NoteData =
        NoteData(
            noteId = details.name,
            sortOrder = details.priority,
            createdAt = details.createdAt,
            updatedAt = details.updatedAt,
            title = details.subject,
            text = details.location,
            tag = details.kind,
            subtitle = details.summary,
            author = null,
            tags = details.items,
            reminderTime = details.endDate,
            status = details.settings,
            post = null,
            summary = null,
            visibility = null
        )
}
