package app.dranelio

/** A failed configuration load (the persona's posts or the settings), published as the profile's error. */
internal class PersonaConfigErrorHandler(val viewModel: ProfileViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.personaError.j(error)
    }
}
