/*
 * Holds one event's data as a Kotlin data class that mixes mutable and read-only properties. Seven
 * constructor parameters have no default and must always be passed: notes, visibility,
 * guestsAllowed, waitlisted, slots, archived and deleted. A few computed properties expose
 * existing fields under other names, and toString is replaced so that string output shows no field
 * values.
 */
package app.event

import app.action.ButtonAction
import app.formula.PriceRule
import app.membership2.Group2
import app.membership2.Role
import app.model12.Transaction
import app.model4.Subscription
import app.model9.ClassRecord
import content.Element
import content.ReplySummary
import forms.Record
import java.util.Date

data class Event(
    val title: String? = null,
    var subtitle: String? = null,
    var notes: String?,
    var visibility: ItemType?,
    var cancelled: Boolean? = null,
    var guestsAllowed: Boolean,
    var waitlisted: Boolean,
    var pinned: Boolean = true,
    val tags: List<String>? = null,
    val attendees: Set<Role>? = null,
    var slots: List<MediaItem>?,
    var schedule: PriceRule.DetailedRule? = null,
    val photo: Element? = null,
    val reminder: Subscription.Summary? = null,
    val owner: ClassRecord? = null,
    val group: TicketStatus? = null,
    val venue: ReplySummary? = null,
    val payments: List<Transaction>? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val url: String? = null,
    val contactEmail: String? = null,
    val contactPhone: String? = null,
    val website: String? = null,
    val hidden: Boolean = false,
    val locked: Boolean = false,
    val capacity: Int = 0,
    val minimumAttendees: Int = 0,
    val recurring: Boolean = false,
    val archived: Boolean,
    val featured: Boolean = false,
    val priority: Int = 0,
    val sortOrder: Int = 0,
    val categories: List<String> = emptyList(),
    val flags: Set<String> = emptySet(),
    val timezone: String? = null,
    val sessions: List<MediaFile> = mutableListOf(),
    val privacy: Rating = Rating.NONE,
    val actionType: ActionType? = null,
    val memberRole: MemberRole? = null,
    var billing: Group2? = null,
    var code: String? = null,
    var approval: Record? = null,
    var approvalRank: Int? = null,
    val requiresApproval: Boolean = false,
    val roleAssignment: RoleAssignment? = null,
    val token: String? = null,
    val keywords: List<String> = emptyList(),
    val metadata: PartnerDetails? = null,
    val statusInfo: FeatureFlags? = null,
    val imageUrl: String? = null,
    val thumbnail: String? = null,
    val reviews: List<Contact>? = null,
    val feedback: ButtonAction? = null,
    val createdBy: String? = null,
    val updatedBy: String? = null,
    val deleted: Boolean
) {
    // The interstitial post screen reads the post's version, tags and audiences under these names.
    val revision: Int get() = sortOrder
    // Copies flags into a new list on each read, in the set's iteration order, so the default
    // emptySet gives an empty list.
    val tagIds: List<String> get() = flags.toList()
    // Returns the same attendees set, or null when attendees was not given.
    val groups: Set<Role>? get() = attendees

    // Role kinds an event can carry through memberRole, which stays null unless set.
    enum class MemberRole {
        ADMIN, MEMBER, CALENDAR
    }

    // Returns a fixed two-character string instead of the generated field listing, so logging an
    // Event or printing a collection of them shows no values; equals and hashCode still compare
    // every constructor property.
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
