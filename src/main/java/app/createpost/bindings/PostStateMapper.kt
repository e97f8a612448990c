/*
 * Maps a configuration state and a post type to an action state on stateSink. Nothing is emitted
 * unless the configuration is a success state and a post type is set. Editing emits NoActionState.
 * Creating any non-basic post emits ActionFlagsState with its default arguments. Creating a basic
 * post emits flags read from the configuration's refundable set.
 */
package app.createpost.bindings

import app.booking2.PollPost
import app.event.ItemType
import com.cydador.android.ui.createpost.PostDataViewModel

/**
 * Publishes the action state that matches the current configuration and the selected post type.
 */
internal class PostStateMapper(
    private val stateSink: ou.a_2<PostDataViewModel.ActionState>,
) : (PostDataViewModel.ConfigurationState?, PollPost.PostType?) -> Unit {

    override fun invoke(configState: PostDataViewModel.ConfigurationState?, postType: PollPost.PostType?) {
        updateState(configState, postType)
    }

    fun updateState(configState: PostDataViewModel.ConfigurationState?, postType: PollPost.PostType?) {
        if (configState is PostDataViewModel.ConfigurationState.ConfigSuccessState && postType != null) {
            when (configState) {
                is PostDataViewModel.ConfigurationState.ConfigSuccessState.EditSuccessState ->
                    stateSink.l(PostDataViewModel.ActionState.NoActionState)
                is PostDataViewModel.ConfigurationState.ConfigSuccessState.CreateSuccessState -> {
                    if (postType != PollPost.PostType.BASIC) {
                        stateSink.l(PostDataViewModel.ActionState.ActionFlagsState())
                    } else {
                        // Each flag is true only when refundable holds the matching item type. For
                        // example, refundable {EVENT, VOTE} gives survey false, vote true and
                        // event true.
                        val eventAllowed = configState.readPostData().refundable.contains(ItemType.EVENT)
                        val surveyAllowed = configState.readPostData().refundable.contains(ItemType.SURVEY)
                        val voteAllowed = configState.readPostData().refundable.contains(ItemType.VOTE)
                        // Payment needs both PAYMENT_RQ in refundable and isDraft true; with
                        // PAYMENT_RQ but isDraft false, it stays false.
                        val paymentAllowed = configState.readPostData().refundable.contains(ItemType.PAYMENT_RQ) &&
                            configState.isDraft
                        stateSink.l(
                            PostDataViewModel.ActionState.ActionFlagsState(
                                surveyAllowed,
                                voteAllowed,
                                eventAllowed,
                                paymentAllowed,
                            ),
                        )
                    }
                }
            }
        }
    }
}
