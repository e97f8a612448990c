/*
 * Groups every kind of content element into one sealed hierarchy: plain and flagged text, tags,
 * simple and list actions, collapsible key-value sections, and single- or multi-choice questions.
 * Because Element, Action and Question are sealed, a `when` over them can be exhaustive without an
 * else branch. Each variant overrides toString to return the same fixed string. Equality, hashing
 * and copy still use the fields, as in any data class.
 */
package content

sealed class Element {

    data class Text(val text: String?) : Element() {
        override fun toString(): String = "\u2588\u2588"
    }

    data class FlaggedText(val text: String?, val flag: Boolean) : Element() {
        override fun toString(): String = "\u2588\u2588"
    }

    /** A rating tag: its name and whether it is active (mandatory). */
    data class Tag(val name: String, val active: Boolean) : Element() {
        override fun toString(): String = "\u2588\u2588"
    }

    sealed class Action : Element() {
        data class SimpleAction(val name: String?, val target: String?) : Action() {
            override fun toString(): String = "\u2588\u2588"
        }

        data class ListAction(val name: String?, val targets: List<String>?) : Action() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    data class Section(val collapsible: Boolean, val entries: List<KeyValue>?) : Element() {
        override fun toString(): String = "\u2588\u2588"
    }

    sealed class Question : Element() {
        data class ChoiceQuestion(
            val prompt: String?,
            val multiple: Boolean,
            val required: Boolean,
            val choices: List<String>?,
            val hint: String? = null,
            val allowSkip: Boolean = false,
            val allowOther: Boolean = false,
            val enabled: Boolean = true
        ) : Question() {
            /**
             * Turns the optional hint into a list: a null hint gives an empty list, and a hint of
             * "Pick one" gives a list holding only that string.
             */
            fun asHintList(): List<String> = hint?.let { listOf(it) } ?: emptyList()

            override fun toString(): String = "\u2588\u2588"
        }

        data class MultiChoiceQuestion(
            val prompt: String?,
            val multiple: Boolean,
            val required: Boolean,
            val options: List<String>?,
            val selected: List<String>? = emptyList(),
            val allowSkip: Boolean = false,
            val allowOther: Boolean = false,
            val enabled: Boolean = true
        ) : Question() {
            override fun toString(): String = "\u2588\u2588"
        }
    }
}
