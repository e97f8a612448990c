package app.settings

data class SimpleFlags(
    val active: Boolean,
    val primary: Boolean
) {
    /** The account's payments are set up (its wallet is active), as the post details read it. */
    val isEnabled: Boolean get() = active

    /**
     * Fixed output replaces the generated toString; neither flag appears in it.
     */
    override fun toString(): String = "██"
}
