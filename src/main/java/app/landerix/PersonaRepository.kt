package app.landerix

/**
 * The component's dispatcher provider (DispatcherProviderFactory hands out one per get()). The post
 * repository and the chat persona repository receive it; none of them calls into it yet.
 */
class PersonaRepository
