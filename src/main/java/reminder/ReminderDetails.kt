/*
 * Holds the full details of one reminder, with most fields fixed at construction and schedule,
 * state and owner left mutable. equals and hashCode cover all fourteen fields, and toString
 * returns a fixed string.
 */
package reminder

import app.event.Event
import forms.Record
import java.util.Date

/**
 * endDate and settings default to null, but state and owner follow them without defaults, so
 * omitting the defaulted ones requires naming the later arguments.
 */
class ReminderDetails(
    val name: String?,
    val priority: Int,
    val createdAt: Date?,
    val updatedAt: Date?,
    val subject: String?,
    val location: String?,
    val kind: ReminderType?,
    val summary: String?,
    schedule: Record?,
    val items: List<String>?,
    val endDate: Date? = null,
    val settings: ReminderInfo? = null,
    state: Event?,
    owner: String?,
) {
    // schedule, state and owner start out with the values passed in.
    var state: Event? = state
    var owner: String? = owner
    var schedule: Record? = schedule

    /**
     * settings compares by value through ReminderInfo.equals. The three mutable fields also take
     * part, so changing one after the object has been put in a HashSet or used as a HashMap key
     * leaves it filed under its old hash.
     */
    override fun equals(other: Any?): Boolean {
        if( this === other ) return true
        if( other !is ReminderDetails ) return false

        if( name != other.name ) return false
        if( priority != other.priority ) return false
        if( createdAt != other.createdAt ) return false
        if( updatedAt != other.updatedAt ) return false
        if( subject != other.subject ) return false
        if( location != other.location ) return false
        if( kind != other.kind ) return false
        if( summary != other.summary ) return false
        if( schedule != other.schedule ) return false
        if( items != other.items ) return false
        if( endDate != other.endDate ) return false
        if( settings != other.settings ) return false
        if( state != other.state ) return false
        if( owner != other.owner ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // priority is added as its raw Int value; the repeated multiply by 31 can overflow, which
        // simply wraps around in Int arithmetic.
        result = 31 * result + priority
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (schedule?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (settings?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

}
