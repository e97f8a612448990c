/*
 * Records a user's move from one role to another, with masked string output.
 */
package app.event

data class RoleAssignment(
    var userName: String?,
    var email: String?,
    var fromRole: TextPair?,
    var toRole: TextPair?
) {
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
