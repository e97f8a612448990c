/*
 * Customer contact details, all nullable, plus a non-null flag saying whether the customer is
 * verified.
 */
package app.status2

data class Customer(val name: String?, val email: String?, val phone: String?, val verified: Boolean) {
    override fun toString(): String = "██"
}
