package app.usecase.feed

/** The padoq tile menu's name for the post actions' syncer. */
typealias FeedUseCase = app.sync3.Syncer
