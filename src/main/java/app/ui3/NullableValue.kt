/*
 * Wraps one value of any type, null included; wrappers are equal when their values are, regardless
 * of type parameter.
 */
package app.ui3

class NullableValue<M>(val value: M) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NullableValue<*>) {
            return false
        }
        return value == other.value
    }

    override fun hashCode() = value?.hashCode() ?: 0

    override fun toString() = "Optional(value=$value)"
}
