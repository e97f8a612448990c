/*
 * Applies each configuration state to the create-post fragment. While loading it shows the loading
 * container, and on success it sets tags, media and editor, picks the action toggle icon from the
 * request's JSON attributes, and wires the payment request.
 */
package app.createpost.bindings

import android.view.View
import androidx.lifecycle.Observer
import app.booking2.PollPost
import app.cards.draft.MessageType
import app.comments.CommentExtras
import app.model6.Outcome2
import com.google.gson.Gson
import com.cydador.android.ui.createpost.PostDataViewModel
import com.vitastudent.my.R

class PostStateObserver3(val fragment: CreatePostFragment) :
    Observer<PostDataViewModel.ConfigurationState?> {
    override fun onChanged(state: PostDataViewModel.ConfigurationState?) {
        // Only the loading state shows the container, and null or any other state hides it.
        fragment.binding.loadingState.container.visibility = if (state is PostDataViewModel.ConfigurationState.ConfigLoadingState) View.VISIBLE else View.GONE
        // Everything below runs for success states only.
        if (state !is PostDataViewModel.ConfigurationState.ConfigSuccessState) return
        fragment.attachmentController?.allowNewTags = state.readPostData().tagsEnabled
        fragment.updateMediaButtonVisibility()
        fragment.setEditorVisibility(true)

        var clientAttributesJson = state.readRequest().code

        var commentAction: String? = null

        if (clientAttributesJson != null) {
            var clientAttributes: CommentExtras? = null

            // A parse failure is caught and passed to x00.a_2.a.h, which leaves commentAction null
            // and the type as Comment.
            try {
                val gson = Gson()
                clientAttributes =
                    gson.fromJson(clientAttributesJson, CommentExtras::class.java)
            } catch (e: Exception) {
                x00.a_2.a.h(e, "Failed to parse examplo client attributes")
            }

            commentAction = if (clientAttributes != null) {
                clientAttributes.commentAction
            } else {
                null
            }

        }

        // Only the exact string "Chat Author" gives Chat. Null, a different case such as "chat
        // author", or any other value gives Comment.
        val type = when (commentAction) {
            "Chat Author" -> MessageType.Chat
            else -> MessageType.Comment
        }

        // A Comment type leaves the toggle's current icon unchanged.
        if (type == MessageType.Chat) {
            fragment.binding.actionToggle.icon = g.b_2.b(
                fragment.binding.actionToggle.context,
                R.drawable.ic_post_chat
            )
            fragment.binding.actionToggle.refresh()
        }

        if (state is PostDataViewModel.ConfigurationState.ConfigSuccessState.CreateSuccessState) {
            // A CreateSuccessState with a cancelled postMode acts at once: a valid post selects
            // PAYMENT_REQUEST and an invalid one shows a message. Otherwise the payment request
            // button gets a click listener.
            if (fragment.postMode is Outcome2.Finished.CancelledState) {
                if (fragment.viewModel.isCreatePostValid()) {
                    fragment.postSelection(PollPost.PostType.PAYMENT_REQUEST)
                } else {
                    fragment.showMessage(R.string.pay_attention_dialog_message)
                }
            } else {
                fragment.binding.paymentRequest
                    .setOnClickListener(PaymentRequestClickListener(this))
            }
        }
    }
}
