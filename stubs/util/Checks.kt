// Dagger's Preconditions.checkBuilderRequirement under the names the screens that import util.Checks
// call it by; hands on to Dagger.
package util

object Checks {
    @JvmStatic
    fun <T> requireInstance(requirement: T?, type: Class<T>) = dagger.internal.Preconditions.checkBuilderRequirement(requirement, type)

    @JvmStatic
    fun <T> checkRequirement(requirement: T?, type: Class<T>) = dagger.internal.Preconditions.checkBuilderRequirement(requirement, type)

    @JvmStatic
    fun <T> checkBuilderRequirement(requirement: T?, type: Class<T>) = dagger.internal.Preconditions.checkBuilderRequirement(requirement, type)
}
