package app.usecase.post

/** The padoq tile menu's name for the padoq view's padoq data source. */
typealias PostCountUseCase = app.cydador.repository.ServiceWrapper
