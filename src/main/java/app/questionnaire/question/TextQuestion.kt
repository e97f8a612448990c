/*
 * A free-text question whose validity is recomputed on each read from its mutable answer and
 * optional regex pattern.
 */
package app.questionnaire.question

import java.util.regex.Pattern

/**
 * isValid compiles the pattern on every read and requires the whole answer to match, so the
 * pattern \d+ rejects 12a, and a malformed pattern throws PatternSyntaxException.
 */
data class TextQuestion(

    override val id: String,

    override val title: String,

    override val order: Int?,

    val optional: Boolean?,

    val hidden: Boolean?,

    override val hint: String,

    override val maxLength: Int?,

    var answer: String?,

    val pattern: String?,

    ) : Question() {

    override val isOptional: Boolean?
        get() = optional

    override val isHidden: Boolean?
        get() = hidden

    /* a non-blank answer that matches the pattern, if there is one */
    override val isValid: Boolean
        get() = !answer.isNullOrBlank() && (pattern == null || Pattern.compile(pattern).matcher(answer).matches())
}
