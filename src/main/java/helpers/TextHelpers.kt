package helpers

/**
 * Text clean-ups for what the user types before it is sent.
 */
object TextHelpers {
    /** The address without surrounding spaces, or null when nothing is left. */
    fun cleanEmail(email: String?): String? = email?.trim()?.takeIf { it.isNotEmpty() }
}
