/*
 * On a tap it bounces the row and reports the option. If the adapter is not selectable, it also
 * stores the option as selectedOption and rebinds every row.
 */
package app.poll.options

import android.view.View
import app.category.ColorPalette

class SelectOptionClickListener(
    val holder: SelectionOptionAdapter.SelectionViewHolder,
    val mOption: String,
    colorPalette: ColorPalette,
    private val mAdapter: SelectionOptionAdapter,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.bounce(holder.itemView)
        holder.onOptionSelected?.invoke(mOption)

        if (!mAdapter.selectable) {
            mAdapter.selectedOption = mOption
            mAdapter.notifyDataSetChanged()
        }
    }
}
