package app.usecase.tile

/** The padoq tile menu's name for the post actions' payload holder. */
typealias LoadMenuUseCase = app.post2.PayloadHolderB
