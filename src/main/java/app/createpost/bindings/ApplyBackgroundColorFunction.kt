/*
 * Tints the poll-vote input's current background drawable with the color resource chosen by the
 * view model's audience type.
 */
package app.createpost.bindings

import android.content.Context
import app.calendar.AppHelpers
import app.ui.bindings.PollVoteViewBinding

internal class ApplyBackgroundColorFunction(private val fragment: CreatePostFragment) :
    (Context) -> Unit {
    override fun invoke(context: Context) {
        // Requires pollVote to be a PollVoteViewBinding; any other type throws here.
        val binding = fragment.binding.inputs.pollVote as PollVoteViewBinding
        val drawable = binding.root.background
        AppHelpers.tintDrawableRes(
            drawable,
            context,
            fragment.viewModel.audienceType.colorRes()
        )
    }
}
