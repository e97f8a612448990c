package app.usecase.tile

/** The padoq tile menu's name for the post actions' post state use case. */
typealias LoadDetailsUseCase = app.post2.PostStateUseCase
