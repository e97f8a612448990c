package app.usecase.tile

/** The padoq tile menu's name for the padoq view's member repository. */
typealias LoadSettingsUseCase = app.post2.PayloadHolderE
