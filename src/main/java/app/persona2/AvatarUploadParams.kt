/*
 * Carries the persona API, handed to ApiContext, plus the user id, persona id, avatar file,
 * persona DAO and image upload API as read-only values.
 */
package app.persona2

import app.api.ImageUploadApi
import app.api.CydadorPersonaApi
import app.local.dao.PersonaDao
import app.usecase.ApiContext
import java.io.File

class AvatarUploadParams(
    api: CydadorPersonaApi,
    val userId: String,
    val personaIdValue: String,
    val avatarFile: File,
    val personaDao: PersonaDao,
    val avatarApi: ImageUploadApi
) : ApiContext(api)
