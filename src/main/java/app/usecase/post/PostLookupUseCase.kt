package app.usecase.post

/** The padoq tile menu's name for the fetcher the post actions' API client reads. */
typealias PostLookupUseCase = app.cydador.repository.CydadorFetcher
