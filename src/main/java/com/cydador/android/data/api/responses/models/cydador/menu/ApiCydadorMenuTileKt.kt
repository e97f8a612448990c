/*
 * Maps API menu tiles to domain Items in order; any tile with a null action throws.
 */
@file:JvmName("ApiCydadorMenuTileKt")

package com.cydador.android.data.api.responses.models.cydador.menu

import ok.Item

fun List<ApiCydadorMenuTile>.toDomain(): List<Item> = this.map { it.toDomain() }
