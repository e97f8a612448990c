package scheduling

/**
 * The component's dispatcher provider (DispatcherProviderFactory hands out one per get()). The group
 * persona, post and chat persona repositories and the edit screen receive it: the app's schedulers.
 */
class PersonaRepository : app.persona.PersonaRepository()
