package posts

import app.event.ItemType

/** The post type a stored type name stands for, or null when no ItemType has that name. */
fun String.toTypeOrNull(): ItemType? = ItemType.values().firstOrNull { it.name == this }
