package app.persona

/** The repository and the persona list being loaded, handed to PersonaListMapper. */
internal class PersonaRepositoryLoader(val owner: PersonaRepositoryImpl, val personaId: String)
