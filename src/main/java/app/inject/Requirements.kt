package app.inject

/**
 * Checks that a component requirement was supplied before it is used.
 */
object Requirements {
    fun <T> checkRequirement(requirement: T?, type: Class<T>) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, type)
    }
}
