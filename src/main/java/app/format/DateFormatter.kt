package app.format

/** The padoq tile menu's name for the padoq view's share settings holder. */
typealias DateFormatter = app.cydador.navigation.ShareConfigHolder
