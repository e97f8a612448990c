/*
 * Converts a GeoPoint into LocalCoordinates by copying both coordinates.
 */
@file:JvmName("LocalCoordinatesKt")

package com.cydador.android.data.local.data.model

import app.model14.GeoPoint

fun GeoPoint.toLocal(): LocalCoordinates = LocalCoordinates(
    latitude = latitude,
    longitude = longitude
)
