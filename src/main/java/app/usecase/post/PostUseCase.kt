package app.usecase.post

/** The padoq tile menu's name for the padoq lookup the post actions and the padoq view read. */
typealias PostUseCase = app.cydador.repository.CydadorLookup
