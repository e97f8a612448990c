/*
 * Data class of twenty nullable mutable profile fields, all defaulting to null, so UserProfile()
 * is valid and callers may fill fields in later. Because every field is var, changing one after
 * the object is stored in a hash-based set or map changes its generated hashCode. toString returns
 * a fixed string with no field values.
 */
package profile.model

import app.category.ColorPalette
import app.event.ItemType

data class UserProfile(
    var name: String? = null,
    var surname: String? = null,
    var email: String? = null,
    var address: ColorPalette? = null,
    var phone: String? = null,
    var title: String? = null,
    var region: String? = null,
    var village: String? = null,
    var showId: String? = null,
    var age: Int? = null,
    var occupation: String? = null,
    var school: String? = null,
    var title1: String? = null,
    var location: String? = null,
    var iconUrl: String? = null,
    var subtitle: String? = null,
    var avatarUrl: ItemType? = null,
    var actionText: String? = null,
    var groupName: String? = null,
    var count: String? = null
) {

    override fun toString() = "\u2588\u2588"
}
