/*
 * Pairs liked and disliked Message2 lists; toString prints a constant.
 */
package app.event

data class Sections(
    val likedSections: List<Message2>,
    val dislikedSections: List<Message2>
) {
    override fun toString(): String = "\u2588\u2588"
}
