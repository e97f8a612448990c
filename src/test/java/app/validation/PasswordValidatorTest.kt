package app.validation

import org.junit.Assert.assertEquals
import org.junit.Test

/** The password rules of sign-up and password reset, with the app's validator (no pattern set). */
class PasswordValidatorTest {

    private val validator = PasswordValidator(null)

    @Test
    fun wordRulesComeBeforeLengthAndIgnoreCase() {
        // "Password" is too short for 12 but is reported for its start.
        assertEquals(PasswordValidationResult.STARTS_WITH_PASSWORD, validator.validate(12, "Password"))
        assertEquals(PasswordValidationResult.EQUAL_TO_USERNAME, validator.validate(6, "AnnLee", "annlee"))
        // Without strict the word rules are skipped.
        assertEquals(PasswordValidationResult.VALID, validator.validate(8, "password1", "password1", strict = false))
    }

    @Test
    fun lengthMustLieBetweenTheMinimumAndForty() {
        assertEquals(PasswordValidationResult.TOO_SHORT, validator.validate(8, "abc"))
        assertEquals(PasswordValidationResult.TOO_LONG, validator.validate(8, "a".repeat(41)))
        assertEquals(PasswordValidationResult.VALID, validator.validate(8, "a".repeat(40), "ann"))
    }
}
