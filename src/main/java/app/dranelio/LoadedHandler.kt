package app.dranelio

import app.calendar.toDraneLio
import app.membership2.Persona

/** A loaded persona: shown as the profile, and its configuration loaded, as PersonaLoader does for a given one. */
internal class LoadedHandler(val viewModel: ProfileViewModel) : (Persona) -> Unit {
    override fun invoke(persona: Persona) {
        viewModel.personaState.j(persona.toDraneLio())
        ProfileViewModel.loadPersonaConfig(viewModel, persona)
    }
}
