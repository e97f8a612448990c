/*
 * Returns the multi-choice question held in a ticket's extra, with its selection replaced by the
 * String entries of votes; entries of any other type are dropped.
 */
package app.posts.actions

import app.event.Ticket
import content.Element

class MultipleVoteMapper(val votes: List<*>) : (Ticket) -> Element.Question.MultiChoiceQuestion {

    /**
     * The cast throws ClassCastException when extra is not a MultiChoiceQuestion.
     */
    override fun invoke(ticket: Ticket): Element.Question.MultiChoiceQuestion =
        (ticket.extra as Element.Question.MultiChoiceQuestion).copy(selected = votes.filterIsInstance<String>())
}
