package app.categoryselection

import app.persona.PersonaRepository

/** The non-null checks the injecting screens make on what the component hands them. */
object ComponentSupport {
    /**
     * Fails with message when the component gave null for dependency; otherwise gives the
     * schedulers (a new PersonaRepository, as other screens make one) that the screen's view model
     * takes.
     */
    fun requireRepository(dependency: Any?, message: String): PersonaRepository {
        checkNotNull(dependency) { message }
        return PersonaRepository()
    }
}
