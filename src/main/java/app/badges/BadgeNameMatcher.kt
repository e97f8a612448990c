/*
 * Matches a record whose id equals the key of the given action.
 */
package app.badges

import app.event.MediaFile as Record

class BadgeNameMatcher(
    private val target: UpdatePersonaBadgesAction
) : (Record) -> Boolean {
    override fun invoke(item: Record): Boolean = item.id == target.key
}
