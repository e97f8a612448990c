/*
 * Holds one record's content, flags, timestamps and related objects as a Kotlin data class, so
 * equality, hashing and copy() compare and carry every constructor field, needsSync included. Most
 * fields are nullable or have defaults, but a few must be passed by every caller. The isArchived
 * property reads and writes the archived field instead of keeping its own state. toString prints a
 * fixed string instead of the field values.
 */
package forms

import app.event.ItemType
import app.event.MediaFile
import app.event.MediaItem
import ok.Layout
import app.model14.Measure
import app.model14.Submission
import app.model14.Visibility
import app.questionnaire.question.Question
import app.schedule.ScheduleRule
import app.ui3.Swatch
import java.util.Date
import payment.providers.PaymentProvider

/**
 * Nine parameters have no default: title, subtitle, summary, description, owner, source, hidden,
 * layout and key. All other parameters may be left out or passed by name.
 */
data class Record(
    var title: String?,
    var subtitle: String?,
    var summary: String?,
    var description: String?,
    var note: String? = null,
    var owner: Swatch?,
    var category: String? = null,
    var labels: List<String>? = listOf(),
    var aliases: List<String>? = listOf(),
    var links: List<Selection>? = listOf(),
    var source: Measure?,
    var location: String? = null,
    var pinned: Boolean = false,
    var hidden: Boolean,
    var archived: Boolean = false,
    var starred: Boolean = false,
    var priority: Int? = null,
    val locked: Boolean = true,
    val status: Visibility? = null,
    val approved: Boolean? = null,
    val published: Boolean? = null,
    val verified: Boolean? = null,
    val reviewed: Boolean? = null,
    val rank: Int? = null,
    val score: Int? = null,
    val weight: Int? = null,
    val count: Int? = null,
    val enabled: Boolean? = null,
    val members: List<Submission>? = null,
    val createdAt: Date? = null,
    val attachments: List<Question>? = null,
    val flagged: Boolean? = null,
    val revision: Int? = null,
    val draft: Boolean? = null,
    val keywords: List<String>? = listOf(),
    val entries: List<RecordTag>? = listOf(),
    val sizeBytes: Long? = null,
    val durationMs: Long? = null,
    val mimeType: String? = null,
    val readOnly: Boolean = false,
    val meta: ScheduleRule? = null,
    val ids: Set<ItemType>? = emptySet(),
    val updatedAt: Date? = null,
    val layout: Layout?,
    val geo: PaymentProvider? = null,
    val groups: Set<String>? = null,
    val refs: Set<GroupOption>? = emptySet(),
    val featured: Boolean? = null,
    val style: SettingsBundle? = SettingsBundle(),
    val sticky: Boolean = false,
    val media: MediaItem? = null,
    var key: String?,
    val exported: Boolean = false,
    val badges: List<MediaFile>? = emptyList(),
    /** Set while the stored entity has changes the server has not had yet; cleared once saved again. */
    var needsSync: Boolean = false
) {
    // Replaces the generated data-class toString, so logs and debug output never show field
    // contents.
    override fun toString(): String = "██"

    /** archived under the name the sync mappers set and filter it by. */
    var isArchived: Boolean
        get() = archived
        // Kotlin would name this setter setArchived, which would clash on the JVM with the
        // archived property's own setter, so it is renamed.
        @JvmName("setIsArchived") set(value) { archived = value }
}
