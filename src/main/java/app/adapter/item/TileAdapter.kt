package app.adapter.item

/** The padoq tile menu's name for the item adapter that holds its tiles (FastAdapter's ItemAdapter). */
typealias TileAdapter<Item> = ae.b_2<Item>
