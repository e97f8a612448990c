package app.usecase.form

/** The padoq tile menu's name for the padoq view's remote fetcher. */
typealias FormUseCase = reactive.RemoteFetcher
