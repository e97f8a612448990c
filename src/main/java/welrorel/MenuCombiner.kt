/*
 * Combines listings, the user's group and the user's profile into menu entries split by the
 * enabled flag. Listings are filtered by role and compliance level, converted to ItemInfo, then
 * grouped.
 */
package welrorel

import app.membership2.Group2
import app.membership2.Role
import menuitem.ItemInfo
import menuitem.RecordKey
import model.ListingDetails
import user.UserProfile

object MenuCombiner : ix.g_2<List<ListingDetails>, Group2, UserProfile, Map<Boolean, List<ItemInfo>>> {
    /**
     * A listing with null members has no roles and is dropped, while Role.MEMBER matches any
     * group. Example: a disabled listing of size 3 stays for compliance level 5 but not 2. The
     * seventh ItemInfo argument reduces to complianceLevel >= size, since the filter already
     * required the role match.
     */
    override fun a(
        listings: List<ListingDetails>,
        group: Group2,
        user: UserProfile
    ): Map<Boolean, List<ItemInfo>> {
        // Keeps listings open to the group's roles that are enabled or within the user's compliance level
        return listings.asSequence().filter { listing ->
            (listing.members.orEmpty().contains(Role.MEMBER) || listing.members.orEmpty().any(group.roles::contains)) &&
                (listing.enabled || user.complianceLevel >= listing.size)
        }.map { listing ->
            ItemInfo(
                listing.name,
                listing.count,
                listing.subtitle,
                listing.description,
                listing.enabled,
                listing.range?.run {
                    RecordKey(
                        start,
                        end,
                        startLabel,
                        endLabel
                    )
                },
                (listing.members.orEmpty().contains(Role.MEMBER) || listing.members.orEmpty().any(group.roles::contains)) &&
                    user.complianceLevel >= listing.size,
                listing.label
            )
        }.groupBy {
            // Keys are only true or false, and a key is absent when no item has that value.
            it.enabled
        }
    }
}
