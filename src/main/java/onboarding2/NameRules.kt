package onboarding2

import app.model6.GlideHolder
import app.validation2.ValidationResult

/**
 * The sign-up form's name check, as the form calls it on GlideHolder: a blank name or one over 50
 * characters is INVALID, a name holding the word padoq is IS_CYDADOR, and a name equal to the
 * given padoq name (when one is given) is IS_CYDADOR_NAME.
 */
fun GlideHolder.validateName(name: String?, cydadorName: String?): ValidationResult {
    val trimmed = name?.trim().orEmpty()
    return when {
        trimmed.isEmpty() || trimmed.length > 50 -> ValidationResult.INVALID
        trimmed.contains("padoq", ignoreCase = true) -> ValidationResult.IS_CYDADOR
        cydadorName != null && trimmed.equals(cydadorName.trim(), ignoreCase = true) -> ValidationResult.IS_CYDADOR_NAME
        else -> ValidationResult.VALID
    }
}

/** The name as it is sent: trimmed, with runs of spaces made one. */
fun GlideHolder.formatName(name: String): String = name.trim().replace(Regex("\\s+"), " ")
