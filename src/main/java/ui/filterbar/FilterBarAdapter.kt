/*
 * Feeds a horizontal bar of card drafts to a RecyclerView in one of two modes. HOME reserves
 * position 0 for a sort-order button, shows a "new" dot on pinned drafts and reports clicks
 * through onItemClick. TOGGLEABLE has no button and keeps a single selectedItem, which
 * ItemClickListener changes and reports through onItemToggle. Until setItems is first called,
 * items is null and the bar shows three loading placeholders. SortOrderToggleListener flips
 * sortOrder from the button and reports it through onSortChanged.
 */
package ui.filterbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.cards.draft.CardDraft
import app.mapper.Mappers
import app.ui2.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.vitastudent.my.R

class FilterBarAdapter(val mode: Mode = Mode.HOME) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means no data has arrived yet; the view type, the count and the first-load animation in
     * setItems all branch on that.
     */
    var items: MutableList<CardDraft>? = null
        private set
    var onItemToggle: ((item: CardDraft, selected: Boolean) -> Unit)? = null
    var selectedItem: CardDraft? = null
    var onItemClick: ((item: CardDraft, container: View) -> Unit)? = null
    var onSortChanged: ((sortOrder: SortOrder) -> Unit)? = null
    var sortOrder: SortOrder = SortOrder.MOST_RECENT

    init {
        // Stable ids let RecyclerView match rows across the range and full-refresh notifications
        // that setItems sends.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items
            ?.let { i -> i.size + if (mode == Mode.HOME) 1 else 0 }
            ?: run {
                // Before data arrives: three placeholders, plus the button slot in HOME, so 4 rows
                // in HOME and 3 in TOGGLEABLE.
                if (mode == Mode.HOME) 3 + 1 else 3
            }
    }

    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            // The action row gets id -2, taken from its view type constant.
            VIEW_TYPE_ACTION -> -VIEW_TYPE_ACTION.toLong()
            VIEW_TYPE_ITEM -> Mappers.stableLongId(getItem(position).author)
            // Placeholder ids are -(position + 3): HOME positions 1 to 3 give -4 to -6, and
            // TOGGLEABLE positions 0 to 2 give -3 to -5, so none of them clashes with the action
            // row's -2.
            VIEW_TYPE_LOADING -> -(position.toLong() + 3)
            else -> throw IllegalArgumentException("Unknown view type.")
        }
    }

    /**
     * Position 0 in HOME is always the button; every other position is a draft once items is set,
     * or a placeholder before.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && mode == Mode.HOME -> VIEW_TYPE_ACTION
            items != null -> VIEW_TYPE_ITEM
            else -> VIEW_TYPE_LOADING
        }
    }

    /**
     * Maps an adapter position to a list index, so callers must not pass the HOME button position.
     */
    fun getItem(position: Int): CardDraft {
        // An empty list throws here, and a null list fails at the !! before this check.
        if (items!!.isEmpty()) {
            throw IllegalArgumentException("The given position has action type.")
        }
        return if (mode == Mode.HOME) {
            // HOME shifts by one for the button slot, so position 1 reads index 0.
            items!![position - 1]
        } else {
            items!![position]
        }
    }

    /**
     * Copies the given drafts into the adapter's own list; on the first call it swaps the
     * placeholders for the new rows with range animations, and on later calls it clears the
     * selection and refreshes everything.
     */
    fun setItems(items: List<CardDraft>) {
        var isInitialized = false
        if (this.items == null) {
            this.items = mutableListOf()
            isInitialized = true
        }
        this.items?.let {
            it.clear()
            it.addAll(items)
        }
        if (isInitialized) {
            // Replace the loading placeholders with the first items.
            if (mode == Mode.HOME) {
                // In HOME the placeholders sit at positions 1 to 3, behind the button, so the
                // removed range starts at 1.
                notifyItemRangeRemoved(1, 3)
            } else {
                notifyItemRangeRemoved(0, 3)
            }
            // An empty first list inserts nothing, which leaves only the button in HOME, or no
            // rows in TOGGLEABLE.
            if (items.isNotEmpty()) {
                if (mode == Mode.HOME) {
                    notifyItemRangeInserted(1, items.size)
                } else {
                    notifyItemRangeInserted(0, items.size)
                }
            }
        } else {
            // A reload drops the selection, which makes every border hidden after the refresh.
            selectedItem = null
            notifyDataSetChanged()
        }
    }

    /**
     * Shows the icon of the current sortOrder; SortOrderToggleListener calls it again after each
     * flip.
     */
    fun bindSortButton(holder: ActionViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.iv_ipbaft_icon).setImageResource(
            if (sortOrder == SortOrder.MOST_RECENT) R.drawable.ic_cydador_bar_filter_most_recent
            else R.drawable.ic_cydador_bar_filter_trending
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val item = getItem(position)
                holder.itemView.apply {
                    findViewById<NamedAvatarView>(R.id.nav_ipb_avatar).apply {
                        backgroundColorRes = item.palette.colorRes()
                        setAvatarData(item.summary, item.title)
                        // Deleted drafts are drawn in the avatar's pending state.
                        pending = item.deleted
                    }
                    if (mode == Mode.HOME) {
                        findViewById<View>(R.id.v_ipb_has_new_indicator).visibility = if (item.pinned) View.VISIBLE else View.GONE
                    }
                    if (mode == Mode.TOGGLEABLE) {
                        if (selectedItem == item) {
                            findViewById<AppCompatImageView>(R.id.iv_ipbt_border).setVisible()
                        } else {
                            // INVISIBLE rather than GONE keeps the border's space, so rows stay
                            // the same size whether or not they are selected.
                            findViewById<AppCompatImageView>(R.id.iv_ipbt_border).visibility = View.INVISIBLE
                        }
                    }
                    // The listener holds the draft that was bound here, so rebinding is what makes
                    // it follow list changes.
                    setOnClickListener(ItemClickListener(this, this@FilterBarAdapter, holder, item))
                }
            }
            is ActionViewHolder -> {
                bindSortButton(holder)
                holder.itemView.setOnClickListener(SortOrderToggleListener(this, holder))
            }
            is LoadingViewHolder -> {
                holder.itemView.apply {
                    findViewById<LottieAnimationView>(R.id.lav_ipbl_loading).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The row layout depends on the view type, and for drafts also on the mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ACTION -> ActionViewHolder(
                com.google.android.material.datepicker.f_2.a(
                    parent, R.layout.item_cydador_bar_action_filter_toggle, parent,
                    false
                )
            )
            VIEW_TYPE_ITEM -> ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        when (mode) {
                            Mode.HOME -> R.layout.item_cydador_bar
                            Mode.TOGGLEABLE -> R.layout.item_cydador_bar_toggleable
                        }, parent, false
                    )
            )
            VIEW_TYPE_LOADING -> LoadingViewHolder(
                com.google.android.material.datepicker.f_2.a(
                    parent, R.layout.item_cydador_bar_loading, parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unknown view type.")
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Chosen once in the constructor; the item count, positions, layouts and click behaviour all
     * depend on it.
     */
    enum class Mode {
        HOME,
        TOGGLEABLE,
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_ACTION = 2
        private const val VIEW_TYPE_LOADING = 3
    }

    /**
     * Only two values, which SortOrderToggleListener flips between.
     */
    enum class SortOrder {
        MOST_RECENT,
        TRENDING,
    }
}
