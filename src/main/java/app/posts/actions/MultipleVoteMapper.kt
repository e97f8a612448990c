package app.posts.actions

import app.event.Ticket
import com.cydador.android.domain.model.post.poll.Poll

class MultipleVoteMapper(val votes: List<String>) : (Ticket) -> Poll.Vote.MultipleVote {

    /**
     * Keeps the ticket's other vote fields and replaces only selections. Fails the cast if extra
     * is not a MultipleVote.
     */
    override fun invoke(ticket: Ticket): Poll.Vote.MultipleVote =
        (ticket.extra as Poll.Vote.MultipleVote).copy(selections = votes)
}
