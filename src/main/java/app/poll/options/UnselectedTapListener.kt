/*
 * Click listener for an unchosen result row: it bounces the row, then passes its option to
 * onOptionSelected.
 */
package app.poll.options

import android.view.View

class UnselectedTapListener(
    val holder: TextOptionAdapter.TextOptionViewHolder,
    val option: String,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.bounce(holder.itemView)
        holder.onOptionSelected?.invoke(option)
    }
}
