/*
 * Pairs an optional Album with an optional set of names; toString returns a constant string.
 */
package app.categoryselection

import post.photos.model.Album

data class SelectionFilter(val category: Album?, val names: MutableSet<String>?) {
    override fun toString(): String = "\u2588\u2588"
}
