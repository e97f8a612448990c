/*
 * Pairs an optional date with optional questions; toString hides both values.
 */
package app.membership2

import app.questionnaire.question.Question
import java.util.Date

data class DatedEntries(
    val date: Date?,
    val entries: List<Question>?
) {
    override fun toString(): String = "\u2588\u2588"
}
