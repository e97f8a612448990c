/*
 * Outcomes of PasswordValidator.validate, one per rule plus VALID and INVALID.
 */
package app.validation

enum class PasswordValidationResult {
    VALID, EQUAL_TO_USERNAME, STARTS_WITH_PASSWORD, EQUAL_TO_CYDADOR, TOO_LONG, TOO_SHORT, INVALID
}
