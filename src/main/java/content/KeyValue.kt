/*
 * Pairs a nullable key with a nullable value, and toString prints neither of them.
 */
package content

data class KeyValue(val key: String?, val value: String?) {
    override fun toString(): String = "\u2588\u2588"
}
