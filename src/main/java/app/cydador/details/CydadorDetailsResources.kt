package app.cydador.details

/** The padoq tile menu's name for the post actions' fetch provider. */
typealias CydadorDetailsResources = app.posts.actions.FetchProvider
