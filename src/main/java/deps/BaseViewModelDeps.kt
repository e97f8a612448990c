package deps

/** What a BaseViewModel is built on besides its error handler: the app's schedulers. */
typealias BaseViewModelDeps = app.persona.PersonaRepository
