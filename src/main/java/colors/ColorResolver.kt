package colors

/** app.color.ColorResolver under the name most of the app imports it by. */
typealias ColorResolver = app.color.ColorResolver
