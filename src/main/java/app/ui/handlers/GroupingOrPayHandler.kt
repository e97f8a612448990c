/*
 * Function object for two views chosen by kind: 0 filters the groupings view's suggestions by the
 * given text, 1 runs the payment summary item's pay callback when set, ignoring the argument.
 */
package app.ui.handlers

import com.cydador.android.core.ui.views.padoqgrouping.CydadorGroupingsView
import com.cydador.android.ui.posts.media.payment.PostDisplayPaymentSummaryItemView

// kind tells which of the views this handler was created for
class GroupingOrPayHandler(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {

    internal constructor(view: CydadorGroupingsView) : this(0, view)

    internal constructor(view: PostDisplayPaymentSummaryItemView) : this(1, view)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                // The argument must be a String here; any other value makes the cast throw.
                CydadorGroupingsView.filterSuggestions(target as CydadorGroupingsView, text)
            }
            else -> {
                val onPayClicked = (target as PostDisplayPaymentSummaryItemView).onPayClicked
                if (onPayClicked != null) {
                    onPayClicked()
                }
            }
        }
    }
}
