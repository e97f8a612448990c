package app.util

import app.mapper.Mappers

/** Throws IllegalStateException when the value is null (Mappers.requireSet). */
fun <T> T?.requireSet(type: Class<T>) = Mappers.requireSet(this, type)
