package app.reactions

import android.view.View
import com.cydador.android.shared.ui.reactions.ReactionCounter

/**
 * Simple impl of {@link View.OnClickListener} to provide toggle functionality to a Reaction View.
 *
 */
class ReactionClickListener internal constructor(private val counter: ReactionCounter) : View.OnClickListener {

    override fun onClick(view: View) {
        // Clicks do nothing while toggleEnabled is false. The callback gets the already flipped
        // state and the unchanged amount.
        if (counter.toggleEnabled) {
            counter.apply {
                toggledOn = !toggledOn
                onToggle?.invoke(toggledOn, amount)
            }
        }
    }
}
