package faq

import android.view.View
import app.booking2.FilterItem
import faq.FaqAdapter.FaqViewHolder

class FaqItemClickListener(val holder: FaqViewHolder, val item: FilterItem) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Toggle the answer's expanded state and redraw the row
        item.enabled = !item.enabled
        // The position is read on each click rather than at bind time, so it follows the row if it
        // moves.
        holder.adapter.notifyItemChanged(holder.layoutPosition)
    }

}
