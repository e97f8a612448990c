package app.adapter.item

/** The padoq tile menu's name for the FastAdapter item adapter that holds its tiles. */
typealias TileAdapter<Item> = com.mikepenz.fastadapter.adapters.ItemAdapter<Item>
