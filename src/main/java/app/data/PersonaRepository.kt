package app.data

/** The schedulers holder under the name that view-model bases import. */
typealias PersonaRepository = app.persona.PersonaRepository
