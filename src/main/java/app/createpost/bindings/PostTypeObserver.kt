/*
 * Reconfigures the composer whenever the post type changes. It first resets the edit text and
 * editor frame to wrap their content. It then sets a type-specific hint and swaps the content
 * fragment shown below the editor. The basic type instead stretches the editor to fill the space
 * and removes that fragment. The changed layout params are written back at the end, and the
 * fragment is marked pending.
 */
package app.createpost.bindings

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.booking2.PollPost
import app.post.event.PostMediaEventFragment
import app.pricing.PaymentRequestFragment
import createpost.poll.PostMediaPollFragment
import app.logging.Logger
import com.vitastudent.my.R

internal class PostTypeObserver(private val root: CreatePostFragment) : Observer<PollPost.PostType> {
    override fun onChanged(type: PollPost.PostType?) {
        val welcome = root.binding.contentLayout.editText
        val editTextLayoutParams = welcome.layoutParams
        // This resets the layout first, so switching away from the basic type undoes its
        // full-height layout.
        editTextLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val editorFrameParent = root.binding.contentLayout.editorFrame
        val editorFrameLayoutParams = editorFrameParent.layoutParams as LinearLayout.LayoutParams
        editorFrameLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        editorFrameLayoutParams.weight = 0f

        var isTypeSupported = true

        when (type) {
            PollPost.PostType.BASIC -> {

                welcome.setHint(R.string.cydador_create_post_message_text_hint)

                // With height 0 and weight 1, the frame takes all leftover height in its
                // LinearLayout parent, and the edit text fills the frame.
                editTextLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

                editorFrameLayoutParams.height = 0
                editorFrameLayoutParams.weight = 1f

                // A basic post has no extra content, so any shown content fragment is removed and
                // its reference cleared.
                root.contentFragment?.let {
                    root.parentFragmentManager.beginTransaction().remove(it).commit()
                    root.contentFragment = null
                }
            }
            PollPost.PostType.VOTE -> {
                welcome.setHint(R.string.cydador_create_post_message_poll_vote_hint)
                // Vote and survey share the poll fragment. It is replaced only when a different
                // fragment is shown, so switching between the two keeps the same instance.
                if (root.contentFragment !is PostMediaPollFragment) {
                    root.showContentFragment(PostMediaPollFragment())
                }
            }
            PollPost.PostType.SURVEY -> {
                welcome.setHint(R.string.cydador_create_post_message_poll_survey_hint)
                if (root.contentFragment !is PostMediaPollFragment) {
                    root.showContentFragment(PostMediaPollFragment())
                }
            }
            PollPost.PostType.EVENT -> {
                welcome.setHint(R.string.cydador_create_post_event_description)
                // Event and payment request always get a fresh fragment, even when one of the same
                // kind is already shown.
                root.showContentFragment(PostMediaEventFragment())
            }
            PollPost.PostType.PAYMENT_REQUEST -> {
                welcome.setHint(R.string.cydador_create_post_money_request_description)
                root.showContentFragment(PaymentRequestFragment())

                // Payment requests switch comments, shares and reactions off.
                root.viewModel.mutableAllowComments.value = false
                root.viewModel.mutableAllowShares.value = false
                root.viewModel.mutableAllowReactions.value = false
            }
            else -> {
                isTypeSupported = false
            }
        }

        // A null or unknown type only logs a message. It still gets the reset wrap-content layout.
        if (!isTypeSupported) {
            Logger.log("Unknown post type: $type")
        }

        // Assigning the params back makes the views apply the changed sizes.
        welcome.layoutParams = editTextLayoutParams
        root.binding.contentLayout.editorFrame.layoutParams = editorFrameLayoutParams

        // isPending is set after every change, including unsupported types.
        root.isPending = true
    }
}
