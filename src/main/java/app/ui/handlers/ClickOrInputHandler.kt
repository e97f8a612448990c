/*
 * Dispatches clicks and callbacks for four view types through one function object, selected by the
 * kind each constructor fixes: 0 groupings view, 1 action toggle, 2 comment input, 3 post event
 * item. invoke casts its argument to what that kind expects (a Grouping, a View or a CharSequence)
 * and returns Unit in every branch. Kinds 1 and 3 route their View argument through handleClick.
 */
package app.ui.handlers

import android.view.View
import android.widget.TextView
import app.talveren.Grouping
import app.ui2.ViewUtils
import com.cydador.android.core.ui.views.padoqgrouping.CydadorGroupingsView
import com.cydador.android.ui.createpost.views.ActionToggleView
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import com.cydador.android.ui.posts.media.PostEventItemView
import com.vitastudent.my.R

// kind tells which of the views this handler was created for
class ClickOrInputHandler(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Any? {

    internal constructor(view: CydadorGroupingsView) : this(0, view)

    internal constructor(view: ActionToggleView) : this(1, view)

    internal constructor(view: PostCommentInputView) : this(2, view)

    internal constructor(view: PostEventItemView) : this(3, view)

    /**
     * Kind 1 flips the toggle's checked state; the else branch casts target to PostEventItemView,
     * so it matches only kind 3 and runs the decline callback when one is set.
     */
    fun handleClick(view: View) {
        when (kind) {
            1 -> {
                val toggle = target as ActionToggleView
                toggle.setChecked(!toggle.checked)
            }
            else -> {
                val onDeclineClicked = (target as PostEventItemView).onDeclineClicked
                if (onDeclineClicked != null) {
                    onDeclineClicked()
                }
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The grouping's name must be non-null, since the !! below throws otherwise.
                val grouping = value as Grouping
                (target as CydadorGroupingsView).onGroupingAddClicked.invoke(grouping.name!!)
                // target is already smart-cast by the as above; the whole tags adapter is
                // refreshed after the add callback has run.
                target.tagsAdapter.notifyDataSetChanged()
                Unit
            }
            1 -> {
                handleClick(value as View)
                Unit
            }
            2 -> {
                val sequence = value as CharSequence
                val inputView = target as PostCommentInputView
                // Hide the post button only when there is no text and no attachment
                if (sequence.length == 0 && inputView.selectedMedia == null && inputView.selectedImageUri == null) {
                    inputView.findViewById<TextView>(R.id.tv_lcpi_post).setVisibility(View.GONE)
                } else {
                    // Reached when there is any text or either attachment; ViewUtils.setVisible is
                    // called with false and 1.
                    ViewUtils.setVisible(inputView.findViewById<TextView>(R.id.tv_lcpi_post), false, 1)
                }
                // The text is forwarded to the attachment actions, when they are set, whichever
                // visibility branch ran.
                val actions = inputView.attachmentActions
                if (actions != null) {
                    actions.onTextChanged(sequence.toString())
                }
                Unit
            }
            else -> {
                handleClick(value as View)
                Unit
            }
        }
    }
}
