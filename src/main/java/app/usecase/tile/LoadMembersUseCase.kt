package app.usecase.tile

/** The padoq tile menu's name for the post actions' response holder. */
typealias LoadMembersUseCase = app.post2.ResponseHolder
