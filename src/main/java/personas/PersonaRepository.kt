package personas

/** The schedulers holder under the name the splash imports. */
typealias PersonaRepository = app.persona.PersonaRepository
