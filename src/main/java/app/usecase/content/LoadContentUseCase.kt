package app.usecase.content

/** The padoq tile menu's name for the padoq view's item lookup. */
typealias LoadContentUseCase = app.sync2.ItemLookup
