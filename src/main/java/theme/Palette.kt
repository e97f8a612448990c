package theme

/** The padoq view's name for the app's colour palettes. */
typealias Palette = app.category.ColorPalette
