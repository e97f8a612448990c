/*
 * Shows a list with a fixed label row, a search row and then one checkable row per persona. Search
 * listeners call filter, which rebuilds visibleItems from allItems and dispatches a DiffUtil diff;
 * binding and clicks index visibleItems with a two-row offset for the headers. Tapping a persona
 * toggles its selected flag, clears any other selection in single-select mode, writes the chosen
 * full names back into origin, then fires the callbacks. Selection lives on the shared PersonaItem
 * objects, so it survives filtering.
 */
package app.form.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.model6.GlideHolder
import app.model8.Selection.TextSelection
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import app.mapper.nullIfBlank
import ui.clicks.setDebouncedClickListener
import app.cydador.creation.AppHelper.setCheckDrawables

class PersonaSelectionAdapter(
    private val origin: TextSelection? = null,
    private val fallbackLabel: String? = null,
    private val allItems: List<PersonaItem>,
    private val onSelectionChanged: (() -> Unit)? = null,
    private val onItemSelected: ((String) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only a TextListChoice origin allows several selected items; any other origin, null included,
     * is single-select.
     */
    private val multiSelect = origin is TextSelection.TextListChoice

    /**
     * Sorted with the case-sensitive NameComparator, so whatever order allItems arrives in is
     * replaced.
     */
    private var visibleItems: List<PersonaItem> = allItems.sortedWith(NameComparator())

    internal fun filter(text: String?) {

        val term = text.nullIfBlank()
        // With no term every item shows; otherwise the match ignores case, e.g. "an" keeps "Anna"
        // and "Joan".
        val newItems: List<PersonaItem> = if (term != null) {
            allItems.filter { it.displayName.contains(term, ignoreCase = true) }.sortedWith(NameComparator())
        } else {
            allItems.sortedWith(NameComparator())
        }

        // The diff needs the old list, so it is computed before visibleItems is replaced;
        // detectMoves is true.
        val diff = DiffUtil.calculateDiff(PersonaDiffCallback(visibleItems, newItems), true)
        visibleItems = newItems
        // Turns the diff into notifyItem calls on this adapter.
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    // Row 0 is the label, row 1 the search field; persona rows start at 2.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Type 0 and any unknown type fall through to the label layout.
        return when (viewType) {
            1 -> SearchViewHolder(inflater.inflate(R.layout.item_persona_selection_search, parent, false))
            2 -> PersonaItemViewHolder(inflater.inflate(R.layout.item_persona_selection_item, parent, false))
            else -> LabelViewHolder(inflater.inflate(R.layout.item_persona_selection_label, parent, false))
        }
    }

    /**
     * Always two more than the visible personas, so an empty filter result still shows the label
     * and search rows.
     */
    override fun getItemCount(): Int = 2 + visibleItems.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is PersonaItemViewHolder -> {
                // Shifted by two for the header rows: position 2 is visibleItems[0].
                val item = visibleItems[position - 2]
                with(holder.itemView) {
                    GlideHolder.with(this).load(item.photoUrl)
                        .placeholder(
                            R.drawable
                                .ic_profile_placeholder
                        ).into(findViewById<CircleImageView>(R.id.civ_ipsi_photo))
                    findViewById<TextView>(R.id.tv_ipsi_name).text = item.displayName
                    // The checkbox only mirrors item.selected; the row click handler does the
                    // toggling.
                    findViewById<CheckBox>(R.id.cb_ipsi_selected).isChecked = item.selected
                }
            }
            is LabelViewHolder -> {
                with(holder.itemView) {
                    // The origin's title wins; fallbackLabel is used when there is no origin or
                    // its title is null.
                    val label = origin?.title ?: fallbackLabel
                    findViewById<AppCompatTextView>(R.id.tv_ipsl_label).text = label
                }
            }
            is SearchViewHolder -> {
                with(holder.itemView) {
                    // Both listeners are set again on each bind and reach this adapter through the
                    // holder: typing filters, closing clears the filter.
                    findViewById<SearchView>(R.id.sv_ipss_search).setOnQueryTextListener(SearchQueryListener(holder))
                    // Keeps the field expanded instead of collapsing to an icon.
                    findViewById<SearchView>(R.id.sv_ipss_search).setIconifiedByDefault(false)
                    findViewById<SearchView>(R.id.sv_ipss_search).isSubmitButtonEnabled = false
                    findViewById<SearchView>(R.id.sv_ipss_search).setOnCloseListener(SearchCloseListener(holder))
                }
            }
            else -> {
                // Reached only for a holder class this adapter does not create.
                throw IllegalArgumentException("Unable to handle holder: $holder")
            }
        }
    }

    inner class SearchViewHolder(
        itemView: View,
    ) : ViewHolder(itemView) {

        /**
         * Exposes the outer adapter so the separate listener classes can call filter.
         */
        val adapter: PersonaSelectionAdapter
            get() = this@PersonaSelectionAdapter
    }

    inner class LabelViewHolder(itemView: View) : ViewHolder(itemView)

    inner class PersonaItemViewHolder(itemView: View) : ViewHolder(itemView) {

        init {
            // Done once per holder in init rather than on every bind.
            setCheckDrawables(
                itemView.findViewById<CheckBox>(R.id.cb_ipsi_selected),
                R.drawable.ic_tick_checked_green,
                R.drawable.ic_tick_unchecked_grey,
            )

            itemView.setDebouncedClickListener(null) {
                // Reads the current adapterPosition at click time, minus the two header rows, so
                // it follows rows moved by filtering.
                val item = visibleItems[adapterPosition - 2]
                if (item.selected) {
                    item.selected = false
                } else {

                    // Single-select clears the previous choice, searching all items, including
                    // those hidden by the filter.
                    if (!multiSelect) {
                        val previous = allItems.firstOrNull { it.selected }
                        previous?.selected = false
                        previous?.apply {
                            // The old row is redrawn only when it is visible, at its index plus
                            // two.
                            visibleItems.indexOf(this).takeIf { it >= 0 }?.let { notifyItemChanged(it + 2) }
                        }
                    }

                    item.selected = true
                }
                // The answer follows the selection, a deselect included.
                when (origin) {
                    is TextSelection.TextListChoice -> {
                        // Rebuilt from the selected items in the full list.
                        origin.values = allItems.filter { it.selected }.map { it.fullName }
                    }
                    is TextSelection.TextChoice -> {
                        // Selecting stores the full name; deselecting sets the value to null.
                        origin.value = if (item.selected) item.fullName else null
                    }
                    else -> {}
                }
                // Callbacks run after origin is updated; onItemSelected gets the tapped item's
                // full name even on a deselect.
                onSelectionChanged?.invoke()
                onItemSelected?.invoke(item.fullName)
                // Redraws the tapped row so its checkbox matches the new state.
                notifyItemChanged(adapterPosition)
            }
        }
    }

    /**
     * selected is mutable and the same objects sit in allItems and visibleItems, so a toggle shows
     * in both lists.
     */
    class PersonaItem(
        val fullName: String,
        val photoUrl: String?,
        var selected: Boolean = false,
        val nickname: String?,
    ) {
        /**
         * Used for sorting, filtering and the shown name; fullName is what gets written into
         * origin.
         */
        val displayName: String get() = nickname ?: fullName
    }

    class PersonaDiffCallback(
        private val oldItems: List<PersonaItem>,
        private val newItems: List<PersonaItem>,
    ) : DiffUtil.Callback() {

        /**
         * Both sizes add two for the label and search rows, matching getItemCount.
         */
        override fun getNewListSize(): Int = newItems.size + 2

        override fun getOldListSize(): Int = oldItems.size + 2

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            // Header rows never change; persona rows use default equality, which for this plain
            // class is object identity, so items shared between lists count as unchanged.
            return (oldItemPosition == 0 && newItemPosition == 0) ||
                (oldItemPosition == 1 && newItemPosition == 1) ||
                oldItems[oldItemPosition - 2] == newItems[newItemPosition - 2]
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            // Headers match only themselves and never a persona row; persona rows match by
            // fullName, e.g. old index 3 and new index 2 with the same fullName become a move.
            return when {
                (oldItemPosition == 0 && newItemPosition == 0) ||
                    (oldItemPosition == 1 && newItemPosition == 1) -> true
                (oldItemPosition > 1 && newItemPosition <= 1) ||
                    (newItemPosition > 1 && oldItemPosition <= 1) -> false
                oldItems.isEmpty() && newItems.isEmpty() -> true
                oldItems.isNotEmpty() && newItems.isNotEmpty() -> {
                    oldItems[oldItemPosition - 2].fullName == newItems[newItemPosition - 2].fullName
                }
                else -> false
            }
        }
    }
}
