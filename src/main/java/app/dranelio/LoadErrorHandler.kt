package app.dranelio

/** A failed persona load, published as the profile's error (PersonaLoader clears it before each load). */
internal class LoadErrorHandler(val viewModel: ProfileViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.personaError.j(error)
    }
}
