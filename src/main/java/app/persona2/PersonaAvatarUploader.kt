/*
 * Writes the given string through personaDao.updatePersonaName for the params' user and persona
 * ids, then returns q_2 wrapping Unit.
 */
package app.persona2

import ix.h_2
import tx.q_2

class PersonaAvatarUploader(
    val params: AvatarUploadParams
) : h_2<String, q_2<Unit>> {
    override fun apply(avatarName: String): q_2<Unit> {
        params.personaDao.updatePersonaName(params.userId, params.personaIdValue, avatarName)
        return q_2(Unit)
    }
}
