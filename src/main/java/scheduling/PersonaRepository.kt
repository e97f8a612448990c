package scheduling

/**
 * The component's dispatcher provider (DispatcherProviderFactory hands out one per get()). The group
 * persona, post and chat persona repositories and the edit screen receive it; none of them calls into
 * it yet.
 */
class PersonaRepository
