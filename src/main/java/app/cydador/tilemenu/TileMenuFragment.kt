package app.cydador.tilemenu

/** The tile helpers' names for the padoq tile menu fragment and its tile item. */
typealias TileMenuFragment = CydadorTileMenuFragment
typealias TileMenuItem = TileMenuAdapter
