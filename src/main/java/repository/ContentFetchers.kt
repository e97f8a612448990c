package repository

/* The padoq content loaders under the names the post comments screen builds them by. */
typealias PagedContentFetcher = app.cydador.repository.PagedCydadorFetcher
typealias ContentFetcher = app.cydador.repository.CydadorFetcher
typealias ContentLookup = app.cydador.repository.CydadorLookup
