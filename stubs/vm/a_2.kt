// Dagger's Preconditions under its shrunken name: c() is checkNotNull, d() is checkBuilderRequirement.
package vm

import dagger.internal.Preconditions

object a_2 {
    @JvmStatic
    fun <T> c(reference: T): T = Preconditions.checkNotNull(reference)

    /** a stable id from a name (the shrinker merged this helper into the class) */
    @JvmStatic
    fun i(name: String): Long = app.mapper.Mappers.stableLongId(name)

    @JvmStatic
    fun <T> d(requirement: T, clazz: Class<T>) = Preconditions.checkBuilderRequirement(requirement, clazz)
}
