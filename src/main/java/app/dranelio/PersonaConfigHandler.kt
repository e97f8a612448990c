package app.dranelio

/** A loaded configuration: published, and its settings drive the editable flag and the avatar state. */
internal class PersonaConfigHandler(val viewModel: ProfileViewModel) : (ProfileViewModel.PersonaConfigState) -> Unit {
    override fun invoke(state: ProfileViewModel.PersonaConfigState) {
        viewModel.personaConfig.j(state)
        state.config?.let(AvatarUpdateHandler(viewModel))
    }
}
