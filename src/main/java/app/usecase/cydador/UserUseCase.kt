package app.usecase.cydador

/** The padoq tile menu's name for the post actions' status source. */
typealias UserUseCase = app.billing.StatusSource
