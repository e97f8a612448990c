package app.usecase.tile

/** The padoq tile menu's name for the post actions' API client. */
typealias PostTypeUseCase = app.post2.ApiClient
