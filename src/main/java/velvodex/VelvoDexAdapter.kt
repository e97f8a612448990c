/*
 * Lists one row per question, each an AnswerItem, in the item_cydador_details layout. Rows for
 * string-list answers get an expand chevron that toggles a tag list. That list shows each choice
 * with its reply count from repliesByQuestion, and a tag click reports the choice through
 * onSelectionChanged. Other answers behave as inputs: a click on the row or the title reports the
 * answer with its text. Callers replace items, set repliesByQuestion and color, then call
 * notifyDataSetChanged.
 */
package velvodex

import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.item.ParcelableItem
import app.ui.bindings.ItemCydadorDetailsBinding as ItemHolderBinding
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.core.ui.views.tags.TagsAdapter
import com.cydador.android.core.ui.views.tags.TagsListView
import com.vitastudent.my.R
import drawables.DrawableResolver
import views.ViewLookup

class VelvoDexAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Display order equals list order; callers change the list directly and must notify the
     * adapter afterwards.
     */
    val items: MutableList<AnswerItem> = mutableListOf()

    /**
     * Maps a question label to per-choice reply counts. It must be set before any string-list row
     * binds, or access throws UninitializedPropertyAccessException.
     */
    lateinit var repliesByQuestion: List<Map<String, List<Map<String, Int>>>>

    /**
     * Tints the chevrons and sets the tag accents on each bind; stays RED until a palette is
     * assigned.
     */
    var color: ColorPalette = ColorPalette.RED

    /**
     * Receives (answer, text) from input rows and (answer, tag) from tag clicks; the default drops
     * them.
     */
    var onSelectionChanged: (Pair<ParcelableItem, String>) -> Unit = DefaultSelectionListener

    /**
     * selected defaults to true, so string-list rows start expanded; it is part of equality, so
     * toggling it changes equals and hashCode.
     */
    class AnswerItem constructor(val answer: ParcelableItem, var selected: Boolean = true) {

        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else other is AnswerItem
                    && answer == other.answer
                    && selected == other.selected
        }

        /**
         * Combines the same two fields as equals, keeping hash-based lookups consistent with it.
         */
        override fun hashCode(): Int {
            var result = answer.hashCode()
            result = 31 * result + (if (selected) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    /**
     * Looks the children up in a fixed order; missingId always holds the id being tried, so the
     * exception names the first one absent.
     */
    class AnswerViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ItemHolderBinding

        init {
            // Id of the child view that could not be found, reported in the exception below
            var missingId = R.id.barrier3
            var found: ItemHolderBinding? = null
            val barrier = ViewLookup.findChildViewById(itemView, R.id.barrier3) as Barrier?
            if (barrier != null) {
                missingId = R.id.btn_ipdtr_remove
                val removeButton = ViewLookup.findChildViewById(itemView, R.id.btn_ipdtr_remove) as ImageView?
                if (removeButton != null) {
                    missingId = R.id.cb_ipdtr_expand_state
                    val expandCheckBox = ViewLookup.findChildViewById(itemView, R.id.cb_ipdtr_expand_state) as CheckBox?
                    if (expandCheckBox != null) {
                        val layout = itemView as ConstraintLayout
                        missingId = R.id.et_ipdtr_title
                        val titleText = ViewLookup.findChildViewById(itemView, R.id.et_ipdtr_title) as UnfocusableEditText?
                        if (titleText != null) {
                            missingId = R.id.s_ipdtr_multiple_votes
                            val multipleVotes = ViewLookup.findChildViewById(itemView, R.id.s_ipdtr_multiple_votes) as SwitchCompat?
                            if (multipleVotes != null) {
                                missingId = R.id.tlv_ipdtr_multiple_choice
                                val tagsList = ViewLookup.findChildViewById(itemView, R.id.tlv_ipdtr_multiple_choice) as TagsListView?
                                if (tagsList != null) {
                                    // The root ConstraintLayout fills two binding slots.
                                    found = ItemHolderBinding(
                                        layout,
                                        barrier,
                                        removeButton,
                                        expandCheckBox,
                                        layout,
                                        titleText,
                                        multipleVotes,
                                        tagsList
                                    )
                                }
                            }
                        }
                    }
                }
            }
            binding = found ?: run {
                val resourceName = itemView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    init {
        // Without stable ids, notifyDataSetChanged rebinds every visible row.
        setHasStableIds(false)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses one layout, so viewType is ignored.
        return AnswerViewHolder(itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_cydador_details, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val answerViewHolder = holder as AnswerViewHolder
        answerViewHolder.binding.titleText.setText(item.answer.key)
        // The remove button is hidden on every row type.
        answerViewHolder.binding.removeButton.visibility = View.GONE
        answerViewHolder.binding.expandCheckBox.apply {
            // Drawables are fetched and tinted on each bind, so a new color takes effect after a
            // redraw; either drawable may be null and is then left untinted.
            val checked = DrawableResolver.getDrawable(answerViewHolder.itemView.context, R.drawable.ic_chevron_down_grey)
            val unchecked = DrawableResolver.getDrawable(answerViewHolder.itemView.context, R.drawable.ic_chevron_right_grey)
            checked?.let { AppHelpers.tintDrawableRes(it, answerViewHolder.itemView.context, color.colorRes()) }
            unchecked?.let { AppHelpers.tintDrawableRes(it, answerViewHolder.itemView.context, color.colorRes()) }
            buttonDrawable = StateListDrawable().apply {
                // The checked state shows the down chevron; the empty state set comes last as the
                // fallback, since the first matching entry wins.
                addState(intArrayOf(android.R.attr.state_checked), checked)
                addState(intArrayOf(), unchecked)
            }
            // Set before isChecked changes below, so on a recycled holder the update reaches this
            // item rather than the previous one.
            setOnCheckedChangeListener(ExpandCheckListener(item, answerViewHolder))
        }
        // Non-string-list rows: the title is made unfocusable so a tap reports instead of editing,
        // the tags are hidden and the expander is disabled.
        if (item.answer !is ParcelableItem.StringListHolder) {
            answerViewHolder.binding.root.setOnClickListener(InputClickListener(adapter = this, answer = item))
            answerViewHolder.binding.titleText.apply {
                isFocusable = false
                setOnClickListener(InputTextClickListener(adapter = this@VelvoDexAdapter, item))
            }
            answerViewHolder.binding.tagsList.visibility = View.GONE
            answerViewHolder.binding.expandCheckBox.isEnabled = false
            return
        } else {
            answerViewHolder.binding.expandCheckBox.isChecked = item.selected
            answerViewHolder.binding.tagsList.visibility = if (item.selected) View.VISIBLE else View.GONE
        }
        (item.answer as ParcelableItem.StringListHolder).let { question ->
            @Suppress("UNCHECKED_CAST")
            val adapter = answerViewHolder.binding.tagsList.adapter as TagsAdapter<Pair<String, String>>?
                ?: TagsAdapter<Pair<String, String>>().also {
                    answerViewHolder.binding.tagsList.setAdapterAnimated(it, false)
                }
            adapter.apply {
                addAllowed = false
                removable = false
                onItemClick = TagSelectionHandler(adapter = this@VelvoDexAdapter, item.answer)
                accentColor = this@VelvoDexAdapter.color
                notifyDataSetChanged()
            }
            // Each choice is shown with the number of replies it received for this question
            adapter.setItems(question.strings.orEmpty().map { tag ->
                val count = repliesByQuestion.firstOrNull { it.keys.contains(item.answer.label) }
                    ?.get(item.answer.label)
                    ?.firstOrNull { it.keys.contains(tag) }
                    ?.get(tag) ?: 0
                // For example, with repliesByQuestion [{Size: [{S: 2}, {M: 5}]}], label Size and
                // choices S, M, L, the tags become (S, 2), (M, 5), (L, 0); the first map holding a
                // key wins. The lookup uses label, while the title shows key.
                Pair(tag, count.toString())
            })
        }
        // Re-enables the expander and swaps in no-op click listeners, replacing any input
        // listeners left on a recycled holder.
        answerViewHolder.binding.expandCheckBox.isEnabled = true
        answerViewHolder.binding.root.setOnClickListener(BlankClickListener)
        answerViewHolder.binding.titleText.setOnClickListener(IgnoringClickListener)
    }

    /**
     * A no-op default, so clicks before a listener is assigned are dropped.
     */
    private object DefaultSelectionListener : (Pair<ParcelableItem, String>) -> Unit {

        override fun invoke(selection: Pair<ParcelableItem, String>) {
        }
    }
}
