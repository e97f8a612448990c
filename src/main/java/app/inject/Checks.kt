package app.inject

/**
 * Checks that a component requirement was supplied before it is used.
 */
object Checks {
    fun <T> checkBuilderRequirement(requirement: T?, type: Class<T>) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, type)
    }
}
