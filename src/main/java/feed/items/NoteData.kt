/*
 * Holds one feed note as plain values and gives it value semantics like a data class. copy builds
 * a new instance with chosen fields swapped, while equals and hashCode both cover the same fifteen
 * fields, so equal notes always hash alike. The row items read these fields when binding a row,
 * and BaseItem derives the row identifier from noteId. author, post and summary are mutable, and
 * both equals and hashCode read their current values.
 */
package feed.items

import app.booking2.Booking
import app.cards.draft.CardDraft
import app.model7.Conversation
import reminder.ReminderInfo
import reminder.ReminderType
import java.util.Date

class NoteData(
        val noteId: String?,
        val sortOrder: Int,
        val createdAt: Date?,
        val updatedAt: Date?,
        val title: String?,
        val text: String?,
        val tag: ReminderType?,
        val subtitle: String?,
        var author: CardDraft?,
        val tags: List<String>?,
        val reminderTime: Date?,
        val status: ReminderInfo?,
        var post: Booking?,
        var summary: String?,
        val visibility: Conversation?
) {
    /**
     * A copy with the given fields replaced, as a data class's copy.
     */
    fun copy(
            noteId: String? = this.noteId,
            sortOrder: Int = this.sortOrder,
            createdAt: Date? = this.createdAt,
            updatedAt: Date? = this.updatedAt,
            title: String? = this.title,
            text: String? = this.text,
            tag: ReminderType? = this.tag,
            subtitle: String? = this.subtitle,
            author: CardDraft? = this.author,
            tags: List<String>? = this.tags,
            reminderTime: Date? = this.reminderTime,
            status: ReminderInfo? = this.status,
            post: Booking? = this.post,
            summary: String? = this.summary,
            visibility: Conversation? = this.visibility
    ) = NoteData(noteId, sortOrder, createdAt, updatedAt, title, text, tag, subtitle, author, tags,
            reminderTime, status, post, summary, visibility)

    /**
     * Field-by-field equality across all fifteen fields; the first differing field decides, and
     * two nulls in the same field count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteData) return false
        if (noteId != other.noteId) return false
        if (sortOrder != other.sortOrder) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (tag != other.tag) return false
        if (subtitle != other.subtitle) return false
        if (author != other.author) return false
        if (tags != other.tags) return false
        if (reminderTime != other.reminderTime) return false
        if (status != other.status) return false
        if (post != other.post) return false
        if (summary != other.summary) return false
        if (visibility != other.visibility) return false

        return true
    }

    /**
     * Folds the same fifteen fields with the usual 31 multiplier, null fields adding 0; e.g. a
     * null noteId gives 0, then a sortOrder of 5 makes 31*0+5 = 5 before the next field is mixed
     * in.
     */
    override fun hashCode(): Int {
        var result = noteId?.hashCode() ?: 0
        result = 31 * result + sortOrder
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (reminderTime?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (post?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (visibility?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns a constant string that does not depend on any field, so printing or logging a note
     * shows none of its contents.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
