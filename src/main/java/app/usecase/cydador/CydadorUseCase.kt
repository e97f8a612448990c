package app.usecase.cydador

/** The padoq tile menu's name for the post actions' query dispatcher. */
typealias CydadorUseCase = app.billing.QueryDispatcher
