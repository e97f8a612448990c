package app.feed2

import app.persona.PersonaRepository

/** The work observer's schedulers, made once the component has given the repository it runs on. */
object FeedFactory {

    @JvmStatic
    fun create(repository: Any?, message: String): PersonaRepository {
        requireNotNull(repository) { message }
        return PersonaRepository()
    }
}
