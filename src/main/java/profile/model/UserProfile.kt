package profile.model

import app.category.ColorPalette
import app.event.ItemType

/**
 * Every field is mutable and defaults to null, so UserProfile() builds an empty profile; toString
 * hides all values.
 */
data class UserProfile(
    var name: String? = null,
    var surname: String? = null,
    var email: String? = null,
    var address: ColorPalette? = null,
    var phone: String? = null,
    var city: String? = null,
    var region: String? = null,
    var postalCode: String? = null,
    var country: String? = null,
    var age: Int? = null,
    var occupation: String? = null,
    var school: String? = null,
    var grade: String? = null,
    var location: ItemType? = null,
    var bio: String? = null,
    var website: String? = null,
    var avatarUrl: String? = null,
    var language: String? = null,
    var timezone: String? = null,
    var note: String? = null
) {

    override fun toString() = "\u2588\u2588"
}
