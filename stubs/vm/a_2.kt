// Dagger's Preconditions under its shrunken name: d() is checkBuilderRequirement.
package vm

import dagger.internal.Preconditions

object a_2 {
    @JvmStatic
    fun <T> d(requirement: T, clazz: Class<T>) = Preconditions.checkBuilderRequirement(requirement, clazz)
}
