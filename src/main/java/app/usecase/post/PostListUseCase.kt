package app.usecase.post

import api.ContentApi
import app.cydador.repository.CydadorRepository

/**
 * The padoq tile menu's name for the padoq repository its copy of the padoq view's factory takes:
 * the content service alone (the menu's set-up gives no account service). The variant is not read.
 */
fun PostListUseCase(service: ContentApi, @Suppress("UNUSED_PARAMETER") variant: Int): CydadorRepository =
    CydadorRepository(null, service)
