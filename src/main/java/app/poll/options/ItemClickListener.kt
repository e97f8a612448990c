/*
 * Forwards a tap to the holder's onVoteClick with the row's Order, and does nothing when no
 * callback is set.
 */
package app.poll.options

import android.view.View
import app.model8.Order

class ItemClickListener(
    private val holder: BaseOptionAdapter.OptionViewHolder<*, *>,
    private val item: Order,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onVoteClick?.invoke(item)
    }
}
