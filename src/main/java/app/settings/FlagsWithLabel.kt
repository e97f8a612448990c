package app.settings

data class FlagsWithLabel(
    val active: Boolean,
    val primary: Boolean,
    val caption: String?
) {
    /**
     * Fixed string replaces the generated toString, so the caption never appears.
     */
    override fun toString(): String = "██"

    /** primary under the name the non-member padoq view reads it. */
    val first: Boolean get() = primary
}
