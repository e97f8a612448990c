/*
 * Holds two nullable strings; toString returns a constant string.
 */
package app.db.migration

data class StringPair(val nameId: String?, val name: String?) {
    override fun toString(): String = "\u2588\u2588"
}
