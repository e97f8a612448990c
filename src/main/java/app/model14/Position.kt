package app.model14

/**
 * cursor is private but still counts in equals, hashCode, toString and copy.
 */
data class Position(
    private val cursor: Int? = null,
    val index: Int,
)
