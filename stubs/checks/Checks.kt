// Dagger's Preconditions.checkBuilderRequirement and Guava's Strings.emptyToNull under the readable
// name the account screens import; hands on to Dagger.
package checks

object Checks {
    /** Preconditions.checkBuilderRequirement */
    @JvmStatic
    fun <T> requireSet(requirement: T?, type: Class<T>) = dagger.internal.Preconditions.checkBuilderRequirement(requirement, type)

    /** Preconditions.checkBuilderRequirement, under its own name */
    @JvmStatic
    fun <T> checkBuilderRequirement(requirement: T?, type: Class<T>) = requireSet(requirement, type)

    /** Strings.emptyToNull */
    @JvmStatic
    fun emptyToNull(value: String?): String? = if (value.isNullOrEmpty()) null else value
}
