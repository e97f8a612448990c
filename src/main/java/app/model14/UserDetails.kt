/*
 * Mutable user record with seventeen nullable fields, whose equals and hashCode cover every field
 * in declaration order. Nested values such as location, a Measure, along with status and
 * preferences, compare through their own equals. The lists compare element by element in order, so
 * two records with the same tags in a different order are unequal.
 */
package app.model14

import app.questionnaire.question.Question
import app.ui3.Swatch
import forms.ChatState
import forms.Selection
import java.util.Date

/**
 * Every property is a var used by hashCode, so an instance must not change while it is a HashMap
 * key or a HashSet element.
 */
class UserDetails (var id: Long?, var displayName: String?, var email: String?, var phone: String?,
                   var avatarUrl: String?, var bio: String?, var status: ChatState?, var location: Measure?,
                    var preferences: Swatch?, var tags: List<String>?, var roles: List<String>?,
                   var items: List<Selection>?, var age: Int?, var verified: Boolean?,
                   var address: Visibility?, var history: List<Question>?, var createdAt: Date?) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is UserDetails) return false
        return  id == o.id && displayName == o.displayName && email == o.email && phone == o.phone &&
                avatarUrl == o.avatarUrl && bio == o.bio && status == o.status &&
                location == o.location && preferences == o.preferences && tags == o.tags &&
                roles == o.roles && items == o.items && age == o.age && verified == o.verified &&
                address == o.address && history == o.history && createdAt == o.createdAt
    }

    override fun hashCode():  Int{
        // Each step multiplies by 31 and adds the next field's hash, or 0 for null; with only
        // createdAt set, to hash h, the result is h.
        var result: Int = if (id != null) id.hashCode() else 0
        result = 31 * result + if (displayName != null) displayName.hashCode() else 0
        result = 31 * result + if (email != null) email.hashCode() else 0
        result = 31 * result + if (phone != null) phone.hashCode() else 0
        result = 31 * result + if (avatarUrl != null) avatarUrl.hashCode() else 0
        result = 31 * result + if (bio != null) bio.hashCode() else 0
        result = 31 * result + if (status != null) status.hashCode() else 0
        result = 31 * result + if (location != null) location.hashCode() else 0
        result = 31 * result + if (preferences != null) preferences.hashCode() else 0
        result = 31 * result + if (tags != null) tags.hashCode() else 0
        result = 31 * result + if (roles != null) roles.hashCode() else 0
        result = 31 * result + if (items != null) items.hashCode() else 0
        result = 31 * result + if (age != null) age.hashCode() else 0
        result = 31 * result + if (verified != null) verified.hashCode() else 0
        result = 31 * result + if (address != null) address.hashCode() else 0
        result = 31 * result + if (history != null) history.hashCode() else 0
        result = 31 * result + if (createdAt != null) createdAt.hashCode() else 0
        return result
    }

    override fun toString(): String {
        // Constant for all instances, so personal fields such as email or phone never appear in
        // string output.
        return "\u2588\u2588"
    }
}
