package app.usecase.cydador

/** The padoq tile menu's name for the post actions' action dispatcher. */
typealias MembershipUseCase = app.billing.ActionDispatcher
