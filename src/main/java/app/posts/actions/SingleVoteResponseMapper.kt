package app.posts.actions

import app.booking2.Booking
import content.Element
import app.event.Ticket
import query.PostQuery

internal class SingleVoteResponseMapper<T, R>(
    private val presenter: PostActions, private val post: Booking, private val mapper: (Ticket) -> Element
) : ix.h_2<Ticket, Any> {

    /**
     * Creates a reply from the ticket's choice and position, then fetches the post again by id and
     * group.
     */
    override fun apply(t: Ticket): Any {
        val replies = presenter.replyRepository
        val groupId = post.group.id
        val postId = post.id
        // The post's current version is sent along with the reply.
        val version = post.version
        val createReply = replies.api.createReply(groupId, postId, version, t.choice, t.position, mapper(t))
        val fetchPost = replies.api.getPost(PostQuery.Key.ById(postId, groupId))
        return createReply.d(nx.i_2(fetchPost))
    }

}
