package app.tagging

import android.view.View

class HashTagClickListener(private val holder: TagAdapter.HashTagViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        // Reads the position at click time, so a filtered list still maps to the right tag.
        holder.adapter.onItemSelected.invoke(holder.adapter.visibleItems[holder.adapterPosition] as String)
    }
}
