package app.usecase.tile

/** The padoq tile menu's name for the post actions' request pipeline. */
typealias LoadTileUseCase = app.post2.RequestPipeline
