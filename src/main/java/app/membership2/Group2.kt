/*
 * Describes a group with its roles, names, state flags, members and tags. Role checks are computed
 * once from roles at construction. toString returns a fixed string instead of the contents.
 */
package app.membership2

import app.event.ItemType

data class Group2(
    val id: String,
    val defaultName: String,
    val customName: String?,
    val roles: List<Role>,
    val archived: Boolean = false,
    val readOnly: Boolean = false,
    var muted: Boolean? = null,
    var favorite: Boolean? = null,
    val description: String?,
    val dateRange: DatedEntries?,
    val members: List<ItemType>,
    var flags: Flags? = null,
    val isPrivate: Boolean,
    val tags: Set<String>
) {

    val isAdmin = roles.contains(Role.ADMIN)
    val isTreasurer = roles.contains(Role.TREASURER)
    val isCalendar = roles.contains(Role.CALENDAR)
    val isMember = roles.contains(Role.MEMBER)
    val isGuest = roles.contains(Role.GUEST)

    /** The flags under the names the sync and state mappers read them by. */
    val isArchived: Boolean get() = archived
    val isReadOnly: Boolean get() = readOnly

    /**
     * A group counts as a regular member only when it is not calendar, read-only or archived and
     * has admin, treasurer or member. For example, roles [MEMBER] with archived = true gives
     * false.
     */
    fun isRegularMember(): Boolean = !isCalendar && !readOnly && !archived && (isAdmin || isTreasurer || isMember)

    /**
     * Falls back to defaultName only when customName is null; an empty customName is still used.
     */
    val displayName: String get() = customName ?: defaultName

    /** displayName, as the reply display calls it. */
    fun displayName(): String = displayName

    override fun toString(): String = "\u2588\u2588"
}
