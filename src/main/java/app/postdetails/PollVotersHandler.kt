package app.postdetails

import app.event.Ticket
import com.cydador.android.ui.posts.details.PostDetailsViewModel

/** A poll's voters have loaded (PostLoadCombiner): the view model holds them. */
class PollVotersHandler(private val viewModel: PostDetailsViewModel) : (List<Ticket>) -> Unit {
    override fun invoke(voters: List<Ticket>) {
        viewModel.pollVoters.postValue(voters)
    }
}
