/*
 * Nullable key and value pair with equality on both fields, used as the entry type of Category.
 */
package app.model14

class KeyValue (val key: String?, val value: String?) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is KeyValue) return false
        return key == o.key && value == o.value
    }

    override fun hashCode(): Int {
        var result: Int
        // A null field adds 0, so a pair with both fields null hashes to 0.
        result = if (key != null) key.hashCode() else 0
        result = 31 * result + if (value != null) value.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
