package app.usecase.tile

/** The padoq tile menu's name for the post actions' query factory. */
typealias TileUseCase = app.post2.PostQueryFactory
