package app.validation

import java.util.regex.Pattern

/**
 * The account screen's input rules; the account view models hold one (also under the names
 * MetadataParser and AccountValidator).
 */
open class ValidationRules {
    companion object {
        /** A postcode: letters and digits, with inner spaces or hyphens, 2 to 10 characters. */
        @JvmField
        val postcodePattern: Pattern = Pattern.compile("^[A-Za-z0-9][A-Za-z0-9 -]{0,8}[A-Za-z0-9]$")
    }
}
