package com.cydador.android.data.local.data.model

import java.text.ParseException

/**
 * Implemented by local models that convert to domain type R; conversion may throw ParseException.
 */
interface LocalEntity<R> {

    /**
     * A mapping method that maps a locl entity to it's domain model counterpart
     */
    @Throws(ParseException::class)
    fun mapToDomain(): R
}
