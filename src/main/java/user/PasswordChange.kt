package user

/** A request to replace currentPassword with newPassword. */
data class PasswordChange(val currentPassword: String, val newPassword: String) {
    override fun toString(): String = "\u2588\u2588"
}
