/*
 * Free-text item checked against an optional regular expression; validity is computed, not
 * parcelled.
 */
package app.item

import java.util.regex.Pattern
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidatedText(
    override val key: String?,
    override val label: String?,
    override val order: Int?,
    override val firstFlag: Boolean?,
    override val secondFlag: Boolean?,
    val extra: String?,
    val rank: Int?,
    override var text: String?,
    val pattern: String?
) : ParcelableItem(), TextHolder {

    @IgnoredOnParcel
    override val isValid: Boolean get() {
        val v = text
        // Null or blank text always fails; with no pattern any other text passes.
        if (v.isNullOrBlank()) return false
        val p = pattern ?: return true
        // Whole-string match, so \d+ rejects 12a even though it contains digits.
        return Pattern.compile(p).matcher(v).matches()
    }

    override fun toString(): String {
        return "██"
    }

}
