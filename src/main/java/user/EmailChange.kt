package user

/** A request to move the account to newEmail, confirmed by the account's password. */
data class EmailChange(val newEmail: String, val password: String) {
    override fun toString(): String = "\u2588\u2588"
}
