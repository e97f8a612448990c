/*
 * Builds a chat configuration from the loaded post's author, the group and the voter profile.
 */
package ui.posts.vote

import app.membership2.Group2
import app.model6.PaymentSource
import app.model7.UserProfile

class VoteChatConfigurationHandler(
    val viewModel: VoteSummaryViewModel,
    val voteRepository: UserProfile,
) : (Group2) -> Unit {

    override fun invoke(group: Group2) {
        // Both !! throw a NullPointerException if the post has not loaded yet or the profile has
        // no id.
        viewModel.chatConfiguration.value = PaymentSource.CardSource(
            viewModel.post.value!!.author,
            group.id,
            voteRepository.id!!
        )
    }
}
