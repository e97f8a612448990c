package app.models2

import wb.b_2

/**
 * Holds badge ids as a set, so duplicates collapse; the set may be null.
 */
data class BadgeList(
        @b_2("badgeIds")
        val badgeIds: Set<String>?
) {
    /**
     * Fixed output; badgeIds never appear when this is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
