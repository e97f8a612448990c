/*
 * Holds four display toggles and compares instances by value through hand-written equals and
 * hashCode; by default the header and footer are off and the badge and border are on.
 */
package app.event

class FeatureFlags(
    val showHeader: Boolean = false,
    val showFooter: Boolean = false,
    val showBadge: Boolean = true,
    val showBorder: Boolean = true
) {
    /**
     * Two instances are equal only when every one of the four flags matches, which agrees with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureFlags) return false
        if (showHeader != other.showHeader) return false
        if (showFooter != other.showFooter) return false
        if (showBadge != other.showBadge) return false
        if (showBorder != other.showBorder) return false

        return true
    }

    /**
     * Folds each flag as 1 or 0 in base 31; for the defaults false, false, true, true this gives
     * 0, then 0, then 1, then 31*1+1 = 32.
     */
    override fun hashCode(): Int {
        var result = if (showHeader) 1 else 0
        result = 31 * result + (if (showFooter) 1 else 0)
        result = 31 * result + (if (showBadge) 1 else 0)
        result = 31 * result + (if (showBorder) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "██";
    }
}
