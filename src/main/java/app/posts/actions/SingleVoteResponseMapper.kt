package app.posts.actions

import api.CalendarApi2
import app.attendee.AttendeeOptions
import app.booking2.Booking
import app.event.Ticket
import content.Element

internal class SingleVoteResponseMapper(
    private val presenter: PostActions, private val post: Booking, private val mapper: (Ticket) -> Any?
) : ix.h_2<Ticket, cx.a_2> {

    /**
     * Updates the vote reply from the ticket's id and version, then fetches the post again by id
     * and group.
     */
    override fun apply(t: Ticket): cx.a_2 {
        val replies = presenter.postDetailsRepository
        val groupId = post.group.id
        val postId = post.id
        // The post's current version is sent along with the reply.
        val version = post.version ?: 0
        val createReply = cx.a_2.of(replies.api.updateVote(groupId, postId, version, t.subject.orEmpty(), t.priority, toVote(mapper(t))))
        val fetchPost = replies.api.fetchPost(CalendarApi2.PostRequest.ById(postId, groupId))
        return createReply.d(nx.i_2(fetchPost))
    }

    /** The changed question as the vote updateVote sends: its prompt the option's label, its answer(s) and choices. */
    private fun toVote(question: Any?): AttendeeOptions = when (question) {
        is Element.Question.MultiChoiceQuestion -> AttendeeOptions.Choice.Multiple(question.prompt, question.selected.orEmpty(), question.options)
        else -> (question as Element.Question.ChoiceQuestion).let { AttendeeOptions.Choice.Single(it.prompt, it.hint, it.choices) }
    }
}
