package app.usecase.tile

/** The padoq tile menu's name for the padoq view's post dependencies. */
typealias TemplateUseCase = app.post2.PostDependencies
