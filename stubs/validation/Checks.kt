// jsoup's Validate under the readable name link.preview gives it: hands on to the served
// org.jsoup.helper.Validate (a failed check throws its ValidationException).
package validation

import org.jsoup.helper.Validate

object Checks {
    fun notEmpty(string: String?, message: String) = Validate.notEmpty(string, message)

    fun isTrue(value: Boolean, message: String) = Validate.isTrue(value, message)

    fun isFalse(value: Boolean, message: String) = Validate.isFalse(value, message)

    fun assertTrue(value: Boolean) = Validate.isTrue(value)
}
