package app.posts.actions

import api.CalendarApi2
import app.attendee.AttendeeOptions
import app.booking2.Booking
import app.event.Ticket

internal class SingleVoteResponseMapper(
    private val presenter: PostActions, private val post: Booking, private val mapper: (Ticket) -> AttendeeOptions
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
        val createReply = cx.a_2.of(replies.api.updateVote(groupId, postId, version, t.subject.orEmpty(), t.priority, mapper(t)))
        val fetchPost = replies.api.fetchPost(CalendarApi2.PostRequest.ById(postId, groupId))
        return createReply.d(nx.i_2(fetchPost))
    }

}
