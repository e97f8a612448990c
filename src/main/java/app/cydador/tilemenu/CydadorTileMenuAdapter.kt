package app.cydador.tilemenu

/** The padoq tile menu fragment's name for its tile item. */
typealias CydadorTileMenuAdapter = TileMenuAdapter
