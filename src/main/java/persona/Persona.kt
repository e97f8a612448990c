package persona

import app.membership2.Group2
import app.membership2.Role

/**
 * One persona of a padoq as the recipient picker lists it: its id (guid), the default and custom
 * names, the avatar, the roles it holds in the padoq and whether it posts under its title.
 */
data class Persona(
    val guid: String,
    val defaultName: String,
    val customName: String?,
    val profilePhotoUrl: String?,
    val roles: List<Role>,
    val titleUsed: Boolean?
) {
    /**
     * Needs an admin, treasurer or member role and excludes calendar personas, as
     * Group2.isRegularMember does; a guest-only persona never qualifies.
     */
    fun isRegularMember(): Boolean =
        Role.CALENDAR !in roles && (Role.ADMIN in roles || Role.TREASURER in roles || Role.MEMBER in roles)

    override fun toString(): String = "\u2588\u2588"

    companion object {
        /**
         * A stored persona of the padoq (Group2: its id, alias as default name, display name
         * as custom name, photo as description); the current member's own persona is the one
         * that posts under its title, the other side of the padoq's own (CYDADOR) persona.
         */
        fun of(persona: Group2): Persona = Persona(
            guid = persona.id,
            defaultName = persona.defaultName,
            customName = persona.customName,
            profilePhotoUrl = persona.description,
            roles = persona.roles,
            titleUsed = persona.favorite
        )
    }
}
