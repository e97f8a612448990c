/*
 * Pairs the persona cache with a session id that starts unset.
 */
package app.cydador.sync2

import app.local.dao.PersonaDao

class SessionHolder(
    val sessionCache: PersonaDao,
) {
    var sessionId: String? = null
}
