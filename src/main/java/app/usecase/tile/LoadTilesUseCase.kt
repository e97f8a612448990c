package app.usecase.tile

/** The padoq tile menu's name for the post actions' payload holder. */
typealias LoadTilesUseCase = app.post2.PayloadHolderD
