/*
 * Checks a password against ordered rules and returns the first one it breaks, or VALID; strict
 * enables the name-based checks and the pattern match, while the length limits always apply.
 */
package app.validation

import java.util.regex.Pattern

open class PasswordValidator(
    @JvmField val pattern: Pattern?
) {
    @JvmField
    val maxLength: Int? = 40

    fun validate(minLength: Int = 8, password: String, username: String? = null, strict: Boolean = true): PasswordValidationResult {
        return if (strict && password.lowercase().startsWith("password")) {
            PasswordValidationResult.STARTS_WITH_PASSWORD
        } else if (strict && "examplebrand" == password.lowercase()) {
            PasswordValidationResult.EQUAL_TO_CYDADOR
        } else if (strict && !username.isNullOrEmpty() && username.lowercase() == password.lowercase()) {
            PasswordValidationResult.EQUAL_TO_USERNAME
        } else if (password.length < minLength) {
            PasswordValidationResult.TOO_SHORT
        } else if (maxLength != null && password.length > maxLength) {
            PasswordValidationResult.TOO_LONG
        } else if (!strict || (pattern == null || pattern.matcher(password).matches())) {
            PasswordValidationResult.VALID
        } else {
            PasswordValidationResult.INVALID
        }
    }
}
