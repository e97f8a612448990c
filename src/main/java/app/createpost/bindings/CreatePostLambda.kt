/*
 * Turns a created VideoItem into an event using the role, current member info and padoqDetails,
 * applies toOrderDefault, and publishes it as a non-dismissed ErrorState that carries the post.
 */
package app.createpost.bindings

import app.event.Event.MemberRole
import app.event.VideoItem
import app.mapper.toOrderDefault
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.PostDataViewModel.ErrorState

class CreatePostLambda(
    private val viewModel: PostDataViewModel,
    private val role: MemberRole?
) : Function1<VideoItem?, Unit> {
    override fun invoke(item: VideoItem?) {
        // A null item throws at !!, and setting value rather than posting it needs the main
        // thread.
        val post = item!!.toEvent(
            role,
            viewModel.memberInfo.value,
            viewModel.padoqDetails
        ).toOrderDefault()
        viewModel.mutableErrors.value = ErrorState(dismissed = false, post = post)
    }
}
