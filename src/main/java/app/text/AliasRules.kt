package app.text

import app.validation2.ValidationResult

/**
 * The alias check of the profile edit screen: a blank alias or one over 50 characters is INVALID,
 * one holding the word padoq is IS_CYDADOR, and one equal to the padoq's name (when one is given)
 * is IS_CYDADOR_NAME.
 */
fun String.validateAlias(cydadorName: String?): ValidationResult {
    val trimmed = trim()
    return when {
        trimmed.isEmpty() || trimmed.length > 50 -> ValidationResult.INVALID
        trimmed.contains("padoq", ignoreCase = true) -> ValidationResult.IS_CYDADOR
        cydadorName != null && trimmed.equals(cydadorName.trim(), ignoreCase = true) -> ValidationResult.IS_CYDADOR_NAME
        else -> ValidationResult.VALID
    }
}

/** The alias as it is looked up: trimmed, with runs of spaces made one. */
fun String.normalizeAlias(): String = trim().replace(Regex("\\s+"), " ")
