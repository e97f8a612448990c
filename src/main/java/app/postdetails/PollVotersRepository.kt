package app.postdetails

import api.CalendarApi2
import app.event.ItemType
import app.event.Ticket
import com.cydador.android.ui.posts.details.PostDetailsViewModel

/** A poll post's voters (the post details' pollRepository): the loaded post's vote replies. */
class PollVotersRepository(private val posts: CalendarApi2, private val viewModel: PostDetailsViewModel) {
    @Suppress("UNUSED_PARAMETER")
    fun loadVoters(anonymous: Boolean, force: Boolean): cx.v_2<List<Ticket>> {
        val post = viewModel.getActionStatus()
        return posts.listReplies(post.origin.id, post.id, post.version ?: 0, ItemType.VOTE_RS)
    }
}
