package app.post

import app.event.ItemType

/** The post type a tile names, or null when the name is no post type. */
fun parseTypeOrNull(name: String): ItemType? = ItemType.values().firstOrNull { it.name == name }
