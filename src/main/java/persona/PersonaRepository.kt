package persona

/** The schedulers holder under the name most screens import. */
typealias PersonaRepository = app.persona.PersonaRepository
