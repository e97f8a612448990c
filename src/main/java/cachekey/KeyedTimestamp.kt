/*
 * Pairs an optional name with a timestamp; toString hides both values.
 */
package cachekey

data class KeyedTimestamp(val name: String?, val timestamp: Long) {

    override fun toString(): String = "\u2588\u2588"
}
