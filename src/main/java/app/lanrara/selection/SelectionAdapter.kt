/*
 * Backs a RecyclerView list whose position 0 is a header row with totals and whose later positions
 * show one row per item that has a community. Each lookup filters items again for a non-null
 * community, so row position p maps to the (p-1)th such item. Items without a community only add
 * to the header totals. Clicks go out through the two listener fields, which the owner sets, by
 * way of AllCommunitiesClick and ItemClick.
 */
package app.lanrara.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.clicks.setDebouncedClickListener
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.vitastudent.my.R
import app.mapper.stableLongId

/**
 * The adapter for the community posts or tag posts selection listings.
 */
class SelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by SelectionComparator to choose between sorting by community title or by label;
     * nothing in the adapter itself reads it.
     */
    var mode = GroupMode.CYDADOR
    /**
     * Null until the first emission, and while null the list has no rows; once set, even to an
     * empty list, the header row is shown.
     */
    var items: List<SelectionItem>? = null

    /**
     * Either listener may stay null, in which case that click does nothing.
     */
    var itemClickListener: ((SelectionItem) -> Unit)? = null
    var allCommunitiesListener: (() -> Unit)? = null

    init {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged calls; getItemId
        // supplies them.
        setHasStableIds(true)
    }

    /**
     * Position 1 maps to index 0 of the items with a community, e.g. with [A, no-community, B],
     * position 2 returns B; not for position 0, which is the header.
     */
    fun getItem(position: Int): SelectionItem {
        if (items!!.isEmpty()) throw IllegalArgumentException("The given position has action type.")
        return items!!.filter { it.community != null }[position - 1]
    }

    /**
     * The header row's id is 0 and a community row's id comes from its slug, which must be
     * non-null.
     */
    override fun getItemId(position: Int) = when (getItemViewType(position)) {
        VIEW_TYPE_POST -> getItem(position).community!!.slug!!.stableLongId()
        VIEW_TYPE_ACTION -> 0L
        else -> throw IllegalArgumentException("Unknown view type.")
    }

    /**
     * The three plural-aware quantity strings fill the format string in reminder, note, pin order,
     * which differs from this method's parameter order.
     */
    fun formatCounts(context: Context, reminderCount: Int, noteCount: Int, pinCount: Int)
            = context.getString(R.string.lanrara_format,
            context.resources.getQuantityString(R.plurals.lanrara_reminder_plural, reminderCount, reminderCount),
            context.resources.getQuantityString(R.plurals.lanrara_note_plural, noteCount, noteCount),
            context.resources.getQuantityString(R.plurals.lanrara_pin_plural, pinCount, pinCount))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is AllCommunitiesHolder -> {
                val items = items!!
                // Totals cover every item, including those without a community, e.g. pin counts 1
                // and 2 give 3.
                val pinCount = items.sumOf { it.pinCount }
                val noteCount = items.sumOf { it.noteCount }
                val reminderCount = items.sumOf { it.reminderCount }
                holder.itemView.findViewById<TextView>(R.id.tv_iappsc_description).text =
                        formatCounts(holder.itemView.context, reminderCount, noteCount, pinCount)
                holder.itemView.setDebouncedClickListener(null, AllCommunitiesClick(this))
            }
            holder is CommunityHolder -> {
                val item = getItem(position)
                val community = item.community!!
                holder.itemView.findViewById<TextView>(R.id.tv_isppsc_title).text = community.title
                holder.itemView.findViewById<TextView>(R.id.tv_isppsc_description)
                        .text = formatCounts(holder.itemView.context,
                        item.reminderCount,
                        item.noteCount,
                        item.pinCount)
                // The community's palette must be non-null or this throws.
                holder.itemView.findViewById<NamedAvatarView>(R.id.nav_isppsc_avatar)
                        .backgroundColorRes = community.palette!!.colorRes()
                holder.itemView.findViewById<NamedAvatarView>(R.id.nav_isppsc_avatar)
                        .setAvatarData(community.summary)
                // A new ItemClick on each bind captures the item now at this position, since
                // holders are recycled.
                holder.itemView.setDebouncedClickListener(null, ItemClick(this, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_ACTION -> AllCommunitiesHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.item_all_cydador_posts_selection_count, parent, false))
        VIEW_TYPE_POST -> CommunityHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.item_single_cydador_posts_selection_count, parent, false))
        else -> throw IllegalArgumentException("Unknown view type.")
    }

    override fun getItemViewType(position: Int) =
            if (position == 0) VIEW_TYPE_ACTION else VIEW_TYPE_POST

    /**
     * Null items give zero rows; otherwise one row per item with a community plus the header, so
     * an empty list gives 1.
     */
    override fun getItemCount() = items?.count { it.community != null }?.plus(1) ?: 0

    class AllCommunitiesHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The title does not depend on the data, so it is set once when the holder is created
            // rather than on each bind.
            view.findViewById<TextView>(R.id.tv_iappsc_title).text =
                view.context.getString(R.string.all_padoqs,
                    view.context.getString(R.string.community_noun_plural).capitalize())
        }
    }
    class CommunityHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Used to differentiate between grouping by community or tag.
     */
    enum class GroupMode {
        /** Criteria is the community. */
        CYDADOR,
        /** Criteria is Tag. */
        TAGS
    }

    companion object {
        /**
         * Only position 0 has the action (header) type; every other position is a post.
         */
        private const val VIEW_TYPE_POST = 2
        private const val VIEW_TYPE_ACTION = 1
    }
}
