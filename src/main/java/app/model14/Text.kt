/*
 * Wraps one nullable string, equal when the strings are equal, hashing to 0 for null and printing
 * a constant whatever the value.
 */
package app.model14

class Text(val value: String?) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Text) return false
        return value == o.value
    }

    override fun hashCode(): Int {
        return if (value != null) value.hashCode() else 0
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
