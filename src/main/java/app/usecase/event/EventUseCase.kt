package app.usecase.event

/** The padoq tile menu's name for the post actions' API holder. */
typealias EventUseCase = app.error.ApiHolder
