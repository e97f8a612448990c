package app.question.mapping

import app.membership2.Group2
import app.model7.UserProfile

/**
 * A persona of the padoq as the composer offers it for mentions: its display name, and its alias
 * as the nickname that '@' names and the post's mentions carry.
 */
fun convertAlbum(persona: Group2): UserProfile = UserProfile(
    id = persona.id,
    name = persona.displayName,
    nickname = persona.defaultName,
    email = null,
    permissions = persona.members,
    tags = persona.tags
)
