/*
 * Passes the tapped hashtag row's string to the adapter's onItemSelected; a row with no valid
 * adapter position is ignored.
 */
package app.tagging

import android.view.View

class HashTagClickListener(private val holder: TagAdapter.HashTagViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        val item = holder.adapter.visibleItems.getOrNull(holder.adapterPosition) ?: return
        holder.adapter.onItemSelected.invoke(item as String)
    }
}
