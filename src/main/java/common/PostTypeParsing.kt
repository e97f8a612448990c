package common

import app.event.ItemType
import posts.toTypeOrNull

/** The post type a stored type name stands for; UNKNOWN when it is null or names no ItemType. */
fun String?.parseTypeOrUnknown(): ItemType = this?.toTypeOrNull() ?: ItemType.UNKNOWN
