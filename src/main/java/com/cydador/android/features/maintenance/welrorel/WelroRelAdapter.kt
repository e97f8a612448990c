/*
 * Shows a list of ItemInfo rows as either problem rows (icon and text) or sign-up buttons; the
 * layout is fixed for the whole adapter by the ItemType given at construction. submitList diffs
 * the current list against the new one, dispatches the changes, then stores the new list. Row ids
 * come from item names, the same key the diff uses for identity. Rows are enabled only for flagged
 * items, and a click passes the item's description to onItemClick.
 */
package com.cydador.android.features.maintenance.welrorel

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.clicks.setDebouncedClickListener
import colors.ColorResolver
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import menuitem.ItemInfo
import app.mapper.Mappers
import app.model6.GlideHolder
import app.calendar.dpToPxSystem

class WelroRelAdapter(
    private val itemType: ItemType,
    private val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ItemType {
        PROBLEMS, SIGNUP
    }

    /**
     * Replaced only by submitList; starts empty.
     */
    private var items : List<ItemInfo> = emptyList()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * A row keeps the same id across submissions as long as its name is unchanged.
     */
    override fun getItemId(position: Int): Long = Mappers.stableLongId(items[position].name)

    fun submitList(newList: List<ItemInfo>) {
        // Move detection is on; the diff is computed on the calling thread.
        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(items, newList), true)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))

        items = newList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).run {
            // SIGNUP falls to the else branch, and viewType is ignored because all rows share one
            // layout.
            when(itemType) {
                ItemType.PROBLEMS -> ProblemViewHolder(inflate(R.layout.item_problem, parent, false))
                else -> SignupViewHolder(inflate(R.layout.item_signup, parent, false))
            }
        }

    /**
     * Both holder types extend ItemViewHolder, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WelroRelAdapter.ItemViewHolder).bind(items[position])
    }

    abstract inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setDebouncedClickListener(null) {
                // After a removal, adapterPosition can be -1; getOrNull then gives null and the
                // click is dropped. A null description is sent as an empty string.
                items.getOrNull(adapterPosition)?.let { onItemClick(it.description.orEmpty()) }
            }
        }

        open fun bind(item: ItemInfo) {
            // Unflagged items are shown disabled.
            itemView.isEnabled = item.flagged
        }
    }

    inner class ProblemViewHolder(view: View) : ItemViewHolder(view) {
        override fun bind(item: ItemInfo) {
            itemView.isEnabled = item.flagged
            itemView.findViewById<AppCompatTextView>(R.id.tv_ip_text).text = item.summary
            // The same grey fills the icon while it loads and when loading fails.
            GlideHolder.with(itemView).load(item.key?.url)
                .placeholder(
                    ColorDrawable(
                        ColorResolver.getColor(
                            itemView.context,
                            R.color.disabled_grey
                        )
                    )
                )
                .error(
                    ColorDrawable(
                        ColorResolver.getColor(
                            itemView.context,
                            R.color.disabled_grey
                        )
                    )
                )
                .into(itemView.findViewById<CircleImageView>(R.id.civ_ip_icon))
            itemView.findViewById<CircleImageView>(R.id.civ_ip_icon).borderColor =
                ColorResolver.getColor(
                    itemView.context,
                    R.color.maintenance_button_disabled
                )
            // Example: a flagged item shows no border, while an unflagged one gets a 2 dp border
            // in the disabled colour.
            itemView.findViewById<CircleImageView>(R.id.civ_ip_icon).borderWidth =
                if (item.flagged) 0 else dpToPxSystem(2)
        }
    }

    inner class SignupViewHolder(view: View) : ItemViewHolder(view) {
        override fun bind(item: ItemInfo) {
            itemView.isEnabled = item.flagged
            itemView.findViewById<AppCompatButton>(R.id.b_is_button).text = item.summary
        }
    }

    class ItemDiffCallback(
        private val oldItems: List<ItemInfo>,
        private val newItems: List<ItemInfo>
    ) : DiffUtil.Callback() {

        /**
         * Identity is the name; the content check then uses ItemInfo equality to decide whether a
         * rebind is needed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].name == newItems[newItemPosition].name

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size
    }
}
