/*
 * Holds the persona API, persona id, persona DAO and the ScreenState that PersonaSyncer passes to
 * its NetworkBoundResource.
 */
package app.persona2

import app.api.CydadorPersonaApi
import app.local.dao.PersonaDao
import app.resource.ScreenState
import app.usecase.ApiContext

class PersonaFetchContext(
    api: CydadorPersonaApi, val personaId: String, val personaDao: PersonaDao, val avatarUploader: ScreenState
) : ApiContext(api)
