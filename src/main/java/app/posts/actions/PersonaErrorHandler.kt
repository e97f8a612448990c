package app.posts.actions

/**
 * The persona fetch for the options menu failed: logs it and hands on to onFailure, which opens
 * the menu without the persona.
 */
class PersonaErrorHandler(
    private val personaId: String,
    private val onFailure: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to fetch persona $personaId")
        onFailure()
    }
}
