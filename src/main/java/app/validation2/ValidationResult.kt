/*
 * Four fixed validation outcomes, declared as plain enum constants with no extra data.
 */
package app.validation2

enum class ValidationResult {
    VALID,
    INVALID,
    IS_CYDADOR,
    IS_CYDADOR_NAME
}
