package app.model14

/**
 * A page of a list: index rows, after cursor pages of that size.
 */
data class Position(
    val cursor: Int? = null,
    val index: Int,
) {
    /** The page from this offset, as the interstitial post screen asks for it. */
    constructor(offset: Int) : this(index = offset)
}
