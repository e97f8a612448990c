/*
 * Sealed hierarchy of event values: Content subtypes expose their string through text(), Outcome
 * subtypes carry an error message or a cancellation, and Empty is left to subclasses. Each
 * concrete class is equal only to its exact class with the same field, so a LinkContent and a
 * TextContent holding the same string are unequal. Filter and ByRole sit inside Event without
 * extending it, so a when over Event never meets them.
 */
package app.model14

sealed class Event {
    sealed class Content : Event() {
        abstract fun text(): String?

        class LinkContent(val url: String?) : Content() {
            override fun text(): String? {
                return url
            }

            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is LinkContent) return false
                val that: LinkContent = o
                // Equal exactly when both urls are null or equal: a non-null url fails on any
                // difference, a null one only when the other is non-null.
                return if (if (url != null) url != that.url else that.url != null) false else true
            }

            override fun hashCode(): Int {
                return if (url != null) url.hashCode() else 0
            }

            override fun toString(): String {
                return "\u2588\u2588"
            }
        }

        class TextContent(val value: String?) : Content() {
            override fun text(): String? {
                return value
            }

            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is TextContent) return false
                val that: TextContent = o
                return if (if (value != null) value != that.value else that.value != null) false else true
            }

            override fun hashCode(): Int {
                return if (value != null) value.hashCode() else 0
            }

            override fun toString(): String {
                return "\u2588\u2588"
            }
        }
    }

    sealed class Outcome : Event() {
        class ErrorOutcome(val message: String?) : Outcome() {
            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is ErrorOutcome) return false
                val that: ErrorOutcome = o
                // Same null-aware test; the inner return false leaves equals directly with the
                // same result.
                return if (if (message != null) message != that.message else that.message != null) return false else true
            }

            override fun hashCode(): Int {
                return if (message != null) message.hashCode() else 0
            }

            override fun toString(): String {
                return "\u2588\u2588"
            }
        }

        /**
         * Has no fields, so all Cancelled instances are equal and share hash 0.
         */
        class Cancelled protected constructor() : Outcome() {
            override fun equals(obj: Any?): Boolean {
                return if (this === obj) true else if (obj !is Cancelled) false else true
            }

            override fun hashCode(): Int {
                return 0
            }

            override fun toString(): String {
                return "\u2588\u2588"
            }
        }
    }

    /**
     * Has no members; only subclasses can be instances.
     */
    abstract class Empty : Event()

    /** A condition on the posts a list observes, as the filtered post list names it. */
    class Filter {
        /** Only the posts of this role's members (a Role key). */
        class ByRole(val role: String)
    }
}
