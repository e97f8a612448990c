package analytics

/** The persona repository under the name the padoq settings view model imports. */
typealias PersonaRepository = app.persona.PersonaRepository
