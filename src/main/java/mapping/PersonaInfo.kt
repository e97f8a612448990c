package mapping

import app.membership2.Group2

/**
 * A persona as the payment request's recipient rows take it: firstName carries its id, lastName the
 * name shown, email its custom name. A persona holds no photo, so avatarUrl stays null and the row
 * shows its placeholder.
 */
class PersonaInfo(
    val firstName: String,
    val lastName: String,
    val email: String?,
    val avatarUrl: String?,
    val isMember: Boolean,
    val isAdmin: Boolean
)

fun Group2.toPersonaInfo() = PersonaInfo(id, defaultName, customName, null, isMember, isAdmin)
