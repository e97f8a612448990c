/*
 * Maps a configuration state to the product info of a sale post. It returns a value only for a
 * Loaded state whose post has sale details and whose participant list contains the conversation's
 * id.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel

object PostDataMapper : (PostDetailsViewModel.ConfigurationState?) -> PostDetailsViewModel.ProductInfo? {

    override fun invoke(state: PostDetailsViewModel.ConfigurationState?): PostDetailsViewModel.ProductInfo? {
        // Each state that is not Loaded, including null, maps to null.
        if (state !is PostDetailsViewModel.ConfigurationState.Loaded) {
            return null
        } else {
            val item = state.post
            val saleDetails = item.saleDetails
            // For example, a Loaded sale post with participants [A, B] and conversation id B
            // yields info built from the group palette, currency, ids and title. The same post
            // with null participants, or without sale details, yields null.
            if (saleDetails != null) {
                val participants = item.participants
                if (participants != null) {
                    // Only available when the current user is one of the participants
                    if (participants.any { it.userId == state.conversation.id }) {
                        return PostDetailsViewModel.ProductInfo(
                            item.group.palette,
                            saleDetails.currency,
                            item.group.id,
                            item.id,
                            item.title,
                            state.conversation.id,
                        )
                    } else {
                        return null
                    }
                } else {
                    return null
                }
            } else {
                return null
            }
        }
    }
}
