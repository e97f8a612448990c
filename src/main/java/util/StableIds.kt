package util

import app.mapper.Mappers

/** The text's stable adapter id (Mappers.stableLongId), under the name the badge list imports. */
fun String.stableLongId(): Long = Mappers.stableLongId(this)
