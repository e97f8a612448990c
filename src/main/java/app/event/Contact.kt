/*
 * Holds a contact's names, email, phone and optional rank; toString reveals none of them.
 */
package app.event

data class Contact(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val rank: Int?
) {
    override fun toString(): String = "██"
}
