package com.cydador.android.data.api.responses.models.post

import event.Tile

/**
 * Keeps list order, and an empty list yields an empty list.
 */
fun List<ApiTextSection>.toDomain(): List<Tile> =
    map { it.toDomain() }
