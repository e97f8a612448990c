/*
 * Shows a fixed list of BookingItem rows in a RecyclerView and reports the tapped item back
 * through onItemClick. onCreateViewHolder inflates the row layout, and onBindViewHolder fills in
 * the item's text and attaches the click handler to the whole row.
 */
package app.booking.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.item_booking_item.view.tv_ibi_text
import ui.clicks.setDebouncedClickListener

internal class BookingItemAdapter(
    val items: List<BookingItem>,
    val onItemClick: (BookingItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        with(holder as ItemViewHolder) {
            val currentItem: BookingItem = items[position]

            with(itemView.tv_ibi_text) {
                text = currentItem.text
            }

            itemView.setDebouncedClickListener {
                // Reads adapterPosition when the click happens rather than the position captured
                // at bind time, so the reported item matches where the row sits when tapped.
                onItemClick(items[this.adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_booking_item, parent, false)
        )

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
