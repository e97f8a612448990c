package app.util

import app.mapper.Mappers

/** Throws IllegalStateException when the value is null (Mappers.requireSet). */
fun <T> T?.requireSet(type: Class<T>) = Mappers.requireSet(this, type)

/** requireSet in its static form, the value first, as the event guests page calls it. */
@JvmName("requireValueSet")
fun <T> requireSet(value: T?, type: Class<T>) = Mappers.requireSet(value, type)
