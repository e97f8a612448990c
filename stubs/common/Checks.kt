// Dagger's Preconditions.checkBuilderRequirement under the name the maintenance form screen calls
// it by; hands on to Dagger.
package common

object Checks {
    @JvmStatic
    fun <T> requireInstance(requirement: T?, type: Class<T>) = dagger.internal.Preconditions.checkBuilderRequirement(requirement, type)
}
