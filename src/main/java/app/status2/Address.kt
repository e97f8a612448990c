/*
 * Immutable postal address value with a flag marking whether this one is the primary address.
 */
package app.status2

data class Address(val name: String?, val street: String?, val city: String?, val country: String?, val primary: Boolean) {
    /**
     * Returns the same constant for every instance, so no field value ever appears in its string
     * form.
     */
    override fun toString() = "██"
}
