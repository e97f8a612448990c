/*
 * A validation outcome that has an UNKNOWN value alongside VALID and INVALID.
 */
package app.status2

enum class ValidationResult { UNKNOWN, VALID, INVALID }
