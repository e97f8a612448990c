package app.landerix

/** The post repository's name for the component's dispatcher provider. */
typealias PersonaRepository = scheduling.PersonaRepository
