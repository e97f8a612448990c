package app.cydador.tilemenu

/** The padoq tile menu fragment's name for its view model: TileMenuViewModel. */
typealias CydadorViewModel = TileMenuViewModel
