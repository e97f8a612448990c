// Dagger's Preconditions under its shrunken name: c() is checkNotNull, d() is checkBuilderRequirement.
package vm

import dagger.internal.Preconditions

object a_2 {
    @JvmStatic
    fun <T> c(reference: T): T = Preconditions.checkNotNull(reference)

    @JvmStatic
    fun <T> d(requirement: T, clazz: Class<T>) = Preconditions.checkBuilderRequirement(requirement, clazz)
}
