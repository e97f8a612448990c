/*
 * Shows selection items in a RecyclerView, with an optional header row, placeholder rows until the
 * first items arrive, and drag-to-reorder. setItems builds a SortedList ordered by sortOrder, and
 * AdapterCallback turns its changes into adapter notifications shifted past the header. A long
 * press calls enableDragMode, which flags every item as loading. Rebinding then shakes each row
 * and attaches a touch listener that starts an ItemTouchHelper drag. While dragging, onMove
 * rewrites sortOrder values so that the SortedList keeps the dropped order.
 */
package selection

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.vitastudent.my.R
import app.mapper.nullIfBlank
import app.mapper.stableLongId
import kotlinx.android.synthetic.main.item_cydador_selection.view.*
import kotlinx.android.synthetic.main.item_cydador_selection_header.view.*
import logging.Logger
import app.drawer.highlightMatches
import java.util.ArrayList

class SelectionAdapter(
    private val headerTitle: String?,
    val onItemClick: (SelectionItem) -> Unit,
    private val reorderable: Boolean,
    internal val onDragStateChanged: ((ItemTouchHelper, Boolean) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Number of placeholder rows shown while sortedItems is null; the first setItems call reports
     * exactly this many rows as removed, so both uses must agree.
     */
    private val placeholderCount = 15

    /**
     * Stays null until the first setItems; getItemCount, getItemId and getItemViewType all read
     * that null as placeholder mode.
     */
    internal var sortedItems: SortedList<SelectionItem>? = null

    internal var items: List<SelectionItem>? = null

    internal var dragEnabled: Boolean = false

    var searchQuery: String = ""

    /**
     * Drag flags allow all four directions and the swipe flags are 0, so rows can be dragged but
     * never swiped, which is why onSwiped does nothing.
     */
    val itemTouchHelper =
        ItemTouchHelper(
            object :
                ItemTouchHelper.SimpleCallback(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0,
                ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
                ): Boolean {
                    sortedItems?.let { sortedItems ->
                        val from = toItemPosition(viewHolder.adapterPosition)
                        val to = toItemPosition(target.adapterPosition)

                        if (to < 0) {
                            return false
                        }

                        Logger.log("Item moving from $from to $to")

                        // The dragged item is read before removal because its fields are copied
                        // into the replacement.
                        val old = sortedItems.get(from)

                        // Batching holds back the callbacks for the remove, the renumbering and
                        // the add until the batch ends, so the adapter is not told about each
                        // intermediate state.
                        sortedItems.beginBatchedUpdates()
                        sortedItems.removeItemAt(from)

                        // Change sort order of the other items between from and to positions.
                        val range = if (from <= to) from until to else (from - 1) downTo to

                        val sortOrderOffset = if (from <= to) 0 else 1

                        // Example with orders 0 to 4: dragging from 1 to 3 leaves 0,2,3,4 after
                        // removal, indices 1 and 2 become orders 1 and 2, and the new item with
                        // order 3 lands at index 3. Dragging from 3 to 1 leaves 0,1,2,4, then 2
                        // downTo 1 with offset 1 turns order 2 into 3 and order 1 into 2, which
                        // frees order 1.
                        for (i in range) {
                            val item = sortedItems.get(i)
                            item.sortOrder = i + sortOrderOffset
                            sortedItems.updateItemAt(i, item)
                        }

                        // A fresh object carrying the target sortOrder; AdapterCallback matches
                        // items by identity, so the SortedList treats it as a newly added item.
                        val new =
                            SelectionItem(
                                key = old.key,
                                displayName = old.displayName,
                                subtitle = old.subtitle,
                                avatarColor = old.avatarColor,
                                pending = old.pending,
                                isNew = old.isNew,
                                isAdmin = old.isAdmin,
                                sortOrder = to,
                                loading = old.loading,
                                verified = old.verified,
                                hidden = old.hidden,
                                expanded = old.expanded,
                            )

                        sortedItems.add(new)
                        sortedItems.endBatchedUpdates()
                    }

                    // Reports the move as accepted, including when sortedItems is null and nothing
                    // changed.
                    return true
                }

                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int,
                ) {
                }
            },
        )

    init {
        // Stable ids let RecyclerView match rows across changes; getItemId supplies them.
        setHasStableIds(true)
    }

    /**
     * Example: with a header and no items yet, the count is 15 + 1 = 16 rows.
     */
    override fun getItemCount(): Int = (sortedItems?.size() ?: placeholderCount) + headerCount()

    override fun getItemId(position: Int): Long =
        when {
            // The header row uses a fixed id, item rows use their key's stableLongId, and
            // placeholder rows fall back to their position.
            headerTitle != null && position == 0 -> -103L
            else -> sortedItems?.let { it.get(position - headerCount()).key.stableLongId() } ?: position.toLong()
        }

    /**
     * These codes are matched in onCreateViewHolder: 103 builds the header holder, 102 the
     * placeholder holder and 101 the item holder.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            headerTitle != null && position == 0 -> 103
            sortedItems == null -> 102
            else -> 101
        }

    /**
     * Enables drag mode.
     */
    fun enableDragMode() {
        // Nothing in this class sets the flag back to false.
        dragEnabled = true

        // The optional callback receives the helper and true; it is skipped when null.
        onDragStateChanged?.invoke(itemTouchHelper, true)
        // Flagging every item as loading rebinds the rows in drag mode, with the shake animation
        // and DragTouchListener in place of the click listeners.
        setAllItemsState(items = sortedItems, loading = true)
    }

    fun headerCount(): Int =
        when (headerTitle) {
            null -> 0
            else -> 1
        }

    /**
     * Example: with a header, adapter position 1 is list index 0 and position 0 gives -1.
     */
    fun toItemPosition(position: Int): Int = position - headerCount()

    fun setAllItemsState(
        items: SortedList<SelectionItem>?,
        loading: Boolean,
    ) {
        items?.let {
            // Each item is changed in place and passed back to updateItemAt so that the SortedList
            // sees the update; a null list does nothing.
            for (i in 0 until it.size()) {
                it.get(i)!!.loading = loading
                it.updateItemAt(i, it.get(i))
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is ItemHolder) {
            // Only type 101 creates an ItemHolder, and that type needs a non-null sortedItems, so
            // the forced unwrap relies on that.
            val item = sortedItems!!.get(position - headerCount())!!

            // Items flagged loading are in drag mode: they shake, ignore clicks and long presses,
            // and start a drag on touch.
            if (item.loading) {
                val shakeTask = ShakeAnimationTask(holder)
                // The shake only starts when no animation is attached, so rebinding does not
                // restart it.
                if (holder.itemView.ll_psi_container.animation == null) {
                    shakeTask.shake()
                }

                holder.itemView.ll_psi_container.setOnLongClickListener(null)
                holder.itemView.ll_psi_container.setOnClickListener(null)

                holder.itemView.ll_psi_container.setOnTouchListener(DragTouchListener(holder))
            } else {
                // A recycled view may still carry drag-mode state, so its animation and touch
                // listener are cleared.
                holder.itemView.ll_psi_container.clearAnimation()
                holder.itemView.ll_psi_container.setOnTouchListener(null)

                // The long-press entry into drag mode is only offered when the list is
                // reorderable.
                if (reorderable) {
                    holder.itemView.ll_psi_container.setOnLongClickListener(LongPressListener(holder))
                }

                holder.itemView.ll_psi_container.setOnClickListener(ItemClickListener(holder, item))
            }

            holder.itemView.nav_psi_avatar.backgroundColorRes = item.avatarColor!!.colorRes()
            holder.itemView.nav_psi_avatar.setAvatarData(
                imageUrl = item.subtitle,
                name = item.displayName,
            )

            holder.itemView.nav_psi_avatar.pending = item.pending

            holder.itemView.new_icon.visibility = if (item.isNew) View.VISIBLE else View.GONE
            holder.itemView.admin_icon.visibility = if (item.isAdmin) View.VISIBLE else View.GONE

            // A blank query keeps the plain name; otherwise the name is wrapped in a
            // SpannableStringBuilder and its matches are highlighted.
            val text =
                searchQuery.nullIfBlank()?.let { query ->
                    SpannableStringBuilder(item.displayName).also {
                        highlightMatches(
                            it,
                            holder.itemView.context,
                            query,
                        )
                    }
                } ?: item.displayName

            holder.itemView.tv_psi_title.text = text

            holder.itemView.verified_icon.visibility = if (item.verified) View.VISIBLE else View.GONE
        } else if (holder is LoadingHolder) {
            // Placeholder rows hide the title and show the avatar in its loading state.
            holder.itemView.tv_psi_title.visibility = View.GONE
            holder.itemView.nav_psi_avatar.loading = true
        } else if (holder is HeaderHolder) {
            holder.itemView.tv_pshi_header.text = headerTitle
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.item_cydador_selection, parent, false)

        val headerView =
            layoutInflater.inflate(
                R.layout.item_cydador_selection_header,
                parent,
                false,
            )

        // Any other view type throws.
        return when (viewType) {
            101 -> ItemHolder(itemView)
            102 -> LoadingHolder(itemView)
            103 -> HeaderHolder(headerView)
            else -> throw IllegalArgumentException("Unknown view type.")
        }
    }

    fun setItems(items: List<SelectionItem>) {
        this.items = items
        // Captured before the list is created, so it stays true for the whole first call.
        val firstTime = sortedItems == null

        if (sortedItems == null) {
            sortedItems =
                SortedList<SelectionItem>(
                    SelectionItem::class.java,
                    AdapterCallback(this),
                )
            sortedItems?.addAll(ArrayList(items))
        }

        if (firstTime) {
            // On the first call only, the placeholder rows after the header are reported as
            // removed, because getItemCount now counts list items instead.
            notifyItemRangeRemoved(headerCount(), placeholderCount)
        }

        // Every call replaces the whole content; AdapterCallback reports the removals and
        // insertions.
        sortedItems?.clear()
        sortedItems?.addAll(items)
    }

    inner class ItemHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Lets listeners built from a holder reach the adapter's itemTouchHelper, onItemClick and
         * enableDragMode.
         */
        val owner: SelectionAdapter
            get() = this@SelectionAdapter
    }

    inner class HeaderHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view)

    class LoadingHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view)
}
