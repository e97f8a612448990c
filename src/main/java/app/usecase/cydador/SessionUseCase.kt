package app.usecase.cydador

/** The padoq tile menu's name for the post actions' profile loader. */
typealias SessionUseCase = app.billing.ProfileLoader
