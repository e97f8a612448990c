/*
 * Runs the clicked row's action, reading the position at click time and ignoring out-of-range
 * values such as NO_POSITION.
 */
package welrorel

import android.view.View

class ItemClickListener(
    private val holder: MenuAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position !in holder.adapter.items.indices) return
        holder.adapter.items[position].onClick()
    }
}
