package app.usecase.content

/** The padoq tile menu's name for the padoq view's sync use case (built from the same store and variant). */
typealias ContentUseCase = app.sync2.ModeDatabaseHolder
