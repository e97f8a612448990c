package app.util

import app.mapper.Mappers

/**
 * The join-padoqs screen's helpers: Dagger's builder check, empty text as null, and the stable
 * list id of a padoq id.
 */
object Helpers {
    /** Throws IllegalStateException when the value is null (Mappers.requireSet). */
    @JvmStatic
    fun <T> checkBuilderRequirement(value: T?, type: Class<T>) = Mappers.requireSet(value, type)

    @JvmStatic
    fun nullIfEmpty(value: String?): String? = if (value.isNullOrEmpty()) null else value

    /** The stable id of a padoq id (Mappers.stableLongId). */
    @JvmStatic
    fun parseId(id: String): Long = Mappers.stableLongId(id)
}
