package filters

/**
 * A condition that a post in a list must meet: on its tags (Flag), its recipient roles
 * (RoleFilter) or its price (Price).
 */
sealed class TagFilter {
    sealed class Flag : TagFilter() {
        /** The post carries the tag message. */
        data class Cancelled(val message: String) : Flag()

        /** The post carries one of the tags in values. */
        data class Pattern(val values: Set<String>) : Flag() {
            fun matches(tag: String): Boolean = tag in values
        }
    }

    /** A condition on the role with this key among the post's recipient roles. */
    sealed class RoleFilter : TagFilter() {
        abstract val key: String

        data class TextContent(override val key: String) : RoleFilter()

        data class AtLeast(override val key: String) : RoleFilter()
    }

    /** The post's price lies in range. */
    data class Price(val range: IntRange) : TagFilter() {
        fun matches(price: Int): Boolean = price in range
    }
}
