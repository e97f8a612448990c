package app.usecase.content

/** The padoq tile menu's name for the padoq view's data source holder. */
typealias ContentAccessUseCase = app.sync2.DataSourceHolder
