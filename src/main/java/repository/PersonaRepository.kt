package repository

/** The schedulers holder, under the name the post's recipient picker takes it by. */
typealias PersonaRepository = app.persona.PersonaRepository
