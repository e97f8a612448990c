/*
 * Holds one mutable, optional name; toString never reveals its value.
 */
package cachekey

data class NamedKey(var name: String?) {

    override fun toString(): String = "\u2588\u2588"
}
