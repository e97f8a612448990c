/*
 * Maps a Ticket to a new ChoiceQuestion copied from its extra, with only the hint replaced by the
 * selected option id.
 */
package app.posts.actions

import app.event.Ticket
import app.model8.Selection
import content.Element

class SingleVoteMapper(
    val optionId: String?,
    val vote: Selection.MultiSelection.MultiChoice
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The input must be a Ticket whose extra is a ChoiceQuestion, or one of the casts throws.
        val ticket = p1 as Ticket
        val singleVote = ticket.extra as Element.Question.ChoiceQuestion
        // Choosing the option equal to vote.value yields a null hint. Example: optionId "a" with
        // vote.value "a" gives null, and optionId "b" gives "b".
        val selectedId = if (optionId == vote.value) null else optionId
        return Element.Question.ChoiceQuestion(
            prompt = singleVote.prompt,
            multiple = singleVote.multiple,
            required = singleVote.required,
            choices = singleVote.choices,
            hint = selectedId,
            allowSkip = singleVote.allowSkip,
            allowOther = singleVote.allowOther,
            enabled = singleVote.enabled
        )
    }
}
