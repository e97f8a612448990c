package app.usecase.cydador

/** The padoq tile menu's name for the post actions' lookup request. */
typealias CydadorActionUseCase = app.billing.LookupRequest
