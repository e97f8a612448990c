/*
 * Models the kinds an Item can take as a closed sealed hierarchy, so a when over Value can be
 * exhaustive without an else branch. Singleton objects mark states that carry no data, while data
 * classes carry nullable strings or a nullable list. Text subclasses share an abstract text
 * property, letting callers read the displayed string without checking which variant they hold.
 * Each data class overrides toString with one fixed string, so printing never shows its fields,
 * while the plain objects keep the default object toString.
 */
package ok

sealed class Value {
    data class Details(
        val kind: String?,
        val cydadorName: String?,
        val uri: String?,
        val alias: String?,
        val tag: String?,
        val tagCategory: String?,
        val postType: String?,
        val postId: String?,
        val pathParam: String?,
        val referenceUri: String?,
    ) : Value() {
        override fun toString(): String = "██"
    }

    /**
     * Plain maps text to its value field and every other subclass maps it to content, so Link's
     * target and the style fields never appear through text.
     */
    sealed class Text : Value() {
        abstract val text: String?
        data class Plain(val value: String?) : Text() {
            override val text: String? get() = value
            override fun toString(): String = "██"
        }
        data class Styled(val style: String?, val content: String?) : Text() {
            override val text: String? get() = content
            override fun toString(): String = "██"
        }
        data class Bold(val style: String?, val content: String?) : Text() {
            override val text: String? get() = content
            override fun toString(): String = "██"
        }
        data class Italic(val style: String?, val content: String?) : Text() {
            override val text: String? get() = content
            override fun toString(): String = "██"
        }
        data class Link(val target: String?, val content: String?) : Text() {
            override val text: String? get() = content
            override fun toString(): String = "██"
        }
    }

    object Idle : Value()
    object Loading : Value()
    object Empty : Value()
    object Pending : Value()
    data class Named(val name: String?) : Value() {
        override fun toString(): String = "██"
    }
    object Missing : Value()
    object Hidden : Value()
    object Ready : Value()
    object Closed : Value()
    object Done : Value()
    object Unknown : Value()
    object Open : Value()
    object Failed : Value()
    object Stopped : Value()
    object Cancelled : Value()
    data class Message2(val text: String?) : Value() {
        override fun toString(): String = "██"
    }
    data class Caption(val text: String?) : Value() {
        override fun toString(): String = "██"
    }

    /**
     * Single and Multiple are the only subclasses, so a when over Collection2 needs just these two
     * branches, and Multiple's list may itself be null.
     */
    sealed class Collection2 : Value() {
        data class Single(val value: String?) : Collection2() {
            override fun toString(): String = "██"
        }
        data class Multiple(val values: List<String>?) : Collection2() {
            override fun toString(): String = "██"
        }
    }

    data class Pair2(val left: String?, val right: String?) : Value() {
        override fun toString(): String = "██"
    }
}
