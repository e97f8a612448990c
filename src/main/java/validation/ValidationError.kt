/*
 * Enumerates four validation failure kinds. The empty companion allows companion extension
 * functions.
 */
package validation

enum class ValidationError {
    VALUE_IS_TAKEN,
    VALUE_TOO_SHORT,
    INVALID_FORMAT,
    GENERIC;

    companion object;
}
