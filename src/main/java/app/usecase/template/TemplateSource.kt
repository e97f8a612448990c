package app.usecase.template

/** The padoq tile menu's name for the query factory post templates are generated from. */
typealias TemplateSource = userops.ProfileQueryFactory
