package mu

/** The persona repository under the name the padoq settings leave-handler provider imports. */
typealias PersonaRepository = app.persona.PersonaRepository
