/*
 * Drives a RecyclerView of questions. Rows for completeQuestions come first, then editable
 * builderItems, then, when showExtraOptions is set, one action row per viewTypes entry for adding
 * a text or multiple-choice question. getItemViewType, getItemId and onBindViewHolder all map a
 * position onto these three ranges, so any change to the lists must be followed by a notify call.
 * setQuestions loads ParcelableItems into builder form, and buildQuestions turns builder rows back
 * into ParcelableItems. In RESULTS mode, choice questions show each option's vote count and
 * percentage as tags, and text answers get click listeners.
 */
package requiredinfo

import app.drawer.applyEditTextTint
import app.drawer.tintSwitch
import app.mapper.Mappers
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.views.tags.TagsAdapter
import com.vitastudent.my.R
import app.drawer.DrawerUtils
import app.calendar.AppHelpers
import app.item.ListTextItem
import app.item.ParcelableItem
import app.item.SelectionItem
import app.item.ValidatedText
import kotlinx.android.synthetic.main.item_cydador_details.view.*
import kotlinx.android.synthetic.main.item_cydador_details_action_multiple_choice.view.*
import kotlinx.android.synthetic.main.item_cydador_details_action_text_response.view.*
import app.category.ColorPalette
import app.ui2.ViewUtils
import java.util.UUID

/**
 * Constructor values are read on every bind. The order of viewTypes decides which action row comes
 * first, and AddItemFocusListener swaps its first two entries. addHintRes is the hint for both
 * action rows.
 */
class RequiredInfoDetailsAdapter(
    val mode: Mode = Mode.NORMAL,
    val showExtraOptions: Boolean = true,
    val isEditable: Boolean = true,
    val viewTypes: ArrayList<Int> = arrayListOf(
        VIEW_TYPE_TEXT,
        VIEW_TYPE_MULTIPLE_CHOICE
    ),
    @StringRes val addHintRes: Int = R.string.core_create_cydador_required_info_add_question_text_response
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onAnswerChanged: ((Pair<ParcelableItem, String?>) -> Unit)? = null
    var onAddClick: (() -> Unit)? = null

    val completeQuestions: MutableList<CompleteQuestion> = mutableListOf()
    val builderItems: MutableList<QuestionBuilderItem> = mutableListOf()

    /**
     * Read only while binding, so a new colour reaches rows already on screen only after they are
     * bound again.
     */
    var accentColor = ColorPalette.RED

    init {
        // Row ids come from getItemId. RecyclerView requires this call before the adapter has
        // observers, which is why it sits in init.
        setHasStableIds(true)
    }

    /**
     * Example: 2 complete questions, 1 builder item and 2 viewTypes give 5 rows: positions 0 and 1
     * are complete, 2 is the builder item, and 3 and 4 are action rows in viewTypes order.
     */
    override fun getItemCount(): Int = completeQuestions.size + builderItems.size + (if (showExtraOptions) viewTypes.size else 0)

    override fun getItemId(position: Int): Long {
        // Question rows use a long derived from the item's string id. The two action rows get
        // fixed ids equal to their view-type constants, so they keep their identity when viewTypes
        // is reordered.
        return when (getItemViewType(position)) {
            VIEW_TYPE_DETAILS -> {
                // Positions past the complete questions index into builderItems after
                // completeQuestions.size is subtracted; onBindViewHolder repeats the same split.
                val item = if (position > completeQuestions.lastIndex) {
                    builderItems[position - completeQuestions.size]
                } else {
                    completeQuestions[position]
                }
                Mappers.stableLongId(item.id)
            }
            VIEW_TYPE_TEXT -> 1L
            VIEW_TYPE_MULTIPLE_CHOICE -> 2L
            else -> throw IllegalArgumentException("Unknown view type.")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            (completeQuestions.isNotEmpty() || builderItems.isNotEmpty()) && position in 0 until
                    (completeQuestions.size + builderItems.size) -> {
                VIEW_TYPE_DETAILS
            }
            // Action rows index viewTypes by their offset past the question rows, so with 3
            // question rows, position 4 reads viewTypes[1].
            showExtraOptions && position in
                    (completeQuestions.size + builderItems.size)..
                    ((completeQuestions.size + builderItems.size) + viewTypes.size) -> {
                viewTypes[position - completeQuestions.size - builderItems.size]
            }
            else -> {
                throw IllegalArgumentException("Unknown view type.")
            }
        }
    }

    fun buildQuestions(): List<ParcelableItem> {
        // Builder items with an empty option set are dropped; a null set marks a text question and
        // is kept.
        return builderItems.filter { (it.options == null) || it.options!!.isNotEmpty() }.map {
            // The type follows options and multipleVotes: null options give ValidatedText,
            // multipleVotes false gives ListTextItem, and true gives SelectionItem. Options with a
            // null multipleVotes fall to the else branch and throw.
            when {
                it.options == null -> ValidatedText(it.id, it.title, null, null, null, null, null, null, null)
                it.multipleVotes == false -> ListTextItem(it.id, it.title, null, null, null, null, null, it.options!!.toMutableList(), null, null)
                it.options != null && it.multipleVotes == true -> {
                    SelectionItem(it.id, it.title, null, null, null, null, null, it.options!!.toMutableList(), null)
                }
                else -> throw IllegalStateException("Unsure how to create question from builder item: $it")
            }
        }
    }

    fun setQuestions(questions: List<ParcelableItem>) {
        builderItems.clear()
        // Only builderItems are replaced; completeQuestions stay as they are. A null key gets a
        // fresh random id, and options go into a set, so repeated option strings collapse to one.
        builderItems.addAll(questions.map {
            QuestionBuilderItem(
                id = it.key ?: UUID.randomUUID().toString(),
                title = it.label,
                options = (it as? ParcelableItem.StringListHolder)?.strings?.toMutableSet(),
                multipleVotes = it is SelectionItem,
                // firstFlag is the question's isOptional
                required = it.firstFlag?.not()
            )
        })
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun bindTags(adapter: TagsAdapter<*>?, item: Item) {
        // Builder rows take their own options. A complete question must hold a
        // ParcelableItem.StringListHolder, or the cast throws; null strings give an empty list.
        val options: List<String> = (item as? QuestionBuilderItem)?.options?.toList()
            ?: ((item as CompleteQuestion).question as ParcelableItem.StringListHolder).strings.orEmpty()

        // Example: selectedOptions [a, a, b] and option a give the tag pair (a, "2") with 2 / 3 *
        // 100, about 66.7 percent.
        if (mode == Mode.RESULTS && item is CompleteQuestion) {
            // Each tag holds the option with its vote count, paired with the share of votes in percent
            val results = options.map { option ->
                option to item.selectedOptions?.count { it == option }.toString() to ((item.selectedOptions?.size ?: 0).let { total ->
                    (item.selectedOptions?.count { it == option })?.let { selected ->
                        (selected.toDouble() / total) * 100.0
                    }
                } ?: 0.0)
            }
            val tagsAdapter = adapter as TagsAdapter<Pair<String, String>>
            // Items are rebuilt from scratch. A maxItems of -1 means no cap; otherwise options
            // past maxItems are skipped, and the first ones are kept in option order.
            tagsAdapter.items.clear()
            for ((tag, percent) in results) {
                if (tagsAdapter.maxItems != -1 && tagsAdapter.items.size >= tagsAdapter.maxItems) {
                    continue
                }
                tagsAdapter.items.add(tagsAdapter.TagItem(tag, percent))
            }
            tagsAdapter.notifyDataSetChanged()
        } else {
            (adapter as TagsAdapter<String>).setItems(options)
        }
    }

    /**
     * Builds the expand checkbox's button from two drawable resources, both tinted with
     * accentColor; a null drawable is left untinted.
     */
    fun setCheckboxDrawables(holder: RecyclerView.ViewHolder, @DrawableRes checked: Int, @DrawableRes unChecked: Int) {
        val checkedDrawable = g.b_2.b(holder.itemView.context, checked)
        val unCheckedDrawable = g.b_2.b(holder.itemView.context, unChecked)
        checkedDrawable?.let {
            AppHelpers.tintDrawableRes(it, holder.itemView.context, accentColor.colorRes())
        }
        unCheckedDrawable?.let {
            AppHelpers.tintDrawableRes(it, holder.itemView.context, accentColor.colorRes())
        }
        val stateList = StateListDrawable()
        // Order matters: a StateListDrawable uses the first matching state set, and the empty set
        // matches every state, so it must be added last.
        stateList.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
        stateList.addState(intArrayOf(), unCheckedDrawable)
        holder.itemView.cb_ipdtr_expand_state.buttonDrawable = stateList
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DetailViewHolder -> {
                val item = when {
                    position > completeQuestions.lastIndex -> {
                        builderItems[position - completeQuestions.size]
                    }
                    else -> {
                        completeQuestions[position]
                    }
                }

                with(holder.itemView) {
                    // The title is enabled in RESULTS mode and for builder items, but focus is
                    // switched off on every bind just below.
                    et_ipdtr_title.isEnabled = (mode == Mode.RESULTS || item is QuestionBuilderItem)
                    et_ipdtr_title.setText((item as? QuestionBuilderItem)?.title ?: (item as CompleteQuestion).question.label)
                    applyEditTextTint(et_ipdtr_title, accentColor)

                    et_ipdtr_title.apply {
                        isFocusable = false
                        isFocusableInTouchMode = false
                    }

                    // Text answers in RESULTS mode wrap and take a ClearAnswerClickListener.
                    // Builder titles take focus and click listeners and wrap across unlimited
                    // lines.
                    if (mode == Mode.RESULTS && item is CompleteQuestion && item.question is ValidatedText) {
                        et_ipdtr_title.apply {
                            isSingleLine = false
                            setOnClickListener(ClearAnswerClickListener(adapter = this@RequiredInfoDetailsAdapter, item = item))
                        }
                    } else if (item is QuestionBuilderItem) {
                        with(et_ipdtr_title) {
                            onFocusChangeListener = OptionFocusChangeListener(holder.itemView, adapter = this@RequiredInfoDetailsAdapter, item = item)
                            setOnClickListener(TitleEditClickListener(holder.itemView))
                            setHorizontallyScrolling(false)
                            maxLines = Integer.MAX_VALUE
                        }
                    } else {
                        // A recycled row drops the title click it had for another question.
                        et_ipdtr_title.setOnClickListener(null)
                    }

                    holder.itemView.btn_ipdtr_remove.visibility = if (item is QuestionBuilderItem) View.VISIBLE else View.GONE
                    // The remove listener is attached to every row, but the button is shown only
                    // for builder items.
                    holder.itemView.btn_ipdtr_remove.setOnClickListener(RemoveOptionClickListener(adapter = this@RequiredInfoDetailsAdapter, item = item))

                    // Only complete questions get an expand listener; builder rows hide the
                    // checkbox at the end of the bind.
                    if (item is CompleteQuestion) {
                        holder.itemView.cb_ipdtr_expand_state.setOnCheckedChangeListener(
                            MultipleChoiceCheckListener(
                                holder = holder,
                                item = item
                            )
                        )
                    }

                    // Hidden by default; only builder choice rows set its visibility again further
                    // down.
                    holder.itemView.s_ipdtr_multiple_votes.visibility = View.GONE

                    // Text questions are a complete ValidatedText or a builder item with null
                    // options. In RESULTS mode the row shows chevrons on a disabled checkbox, and
                    // the whole row takes a CompleteQuestionClickListener. In either mode the tag
                    // list stays hidden.
                    if ((item is CompleteQuestion && item.question is ValidatedText)
                        || (item is QuestionBuilderItem && item.options == null)) {
                        if (mode == Mode.RESULTS) {
                            setCheckboxDrawables(holder, R.drawable.ic_chevron_down_grey, R.drawable.ic_chevron_right_grey)
                            holder.itemView.cb_ipdtr_expand_state.isEnabled = false
                            holder.itemView.setOnClickListener(CompleteQuestionClickListener(adapter = this@RequiredInfoDetailsAdapter, item = item))
                        } else {
                            holder.itemView.cb_ipdtr_expand_state.visibility = View.GONE
                        }
                        holder.itemView.tlv_ipdtr_multiple_choice.visibility = View.GONE
                    } else {
                        // A complete choice question shows or hides its tag list according to
                        // expanded, with minus when checked and plus otherwise. A builder item
                        // always shows its tags.
                        if (item is CompleteQuestion) {
                            setCheckboxDrawables(holder, R.drawable.ic_minus_grey, R.drawable.ic_plus_grey)
                            holder.itemView.cb_ipdtr_expand_state.isEnabled = true
                            holder.itemView.cb_ipdtr_expand_state.isChecked = item.expanded
                            holder.itemView.tlv_ipdtr_multiple_choice.visibility = if (item.expanded) View.VISIBLE else View.GONE
                        } else {
                            holder.itemView.tlv_ipdtr_multiple_choice.visibility = View.VISIBLE
                        }

                        // The tags adapter lives on the recycled view, so it is created only the
                        // first time and reused for later items.
                        @Suppress("UNCHECKED_CAST")
                        var adapter = holder.itemView.tlv_ipdtr_multiple_choice.adapter as TagsAdapter<Any>?
                        if (adapter == null) {
                            adapter = if (mode == Mode.RESULTS) {
                                TagsAdapter<Any>(false)
                            } else {
                                TagsAdapter<Any>(false)
                            }
                            holder.itemView.tlv_ipdtr_multiple_choice.setAdapterAnimated(adapter, false)
                        }

                        // Adding and removing tags is allowed only for builder items. The flags
                        // are reset on each bind because the adapter stays with the recycled view.
                        adapter.apply {
                            hint = holder.itemView.context.getString(R.string.core_create_cydador_required_info_add_option)
                            addAllowed = item is QuestionBuilderItem
                            removable = item is QuestionBuilderItem
                            accentColor = this@RequiredInfoDetailsAdapter.accentColor
                            notifyDataSetChanged()
                        }

                        bindTags(adapter, item)

                        adapter.apply {
                            // Callbacks are replaced on every bind, so they refer to this item
                            // rather than one the recycled view showed before.
                            inputFilter = AddOptionTagLambda(adapter = this@RequiredInfoDetailsAdapter, questionBuilder = item, tagsHolder = adapter, tagsView = this, holder = holder)
                            onItemClick = ResultSelectionLambda(adapter = this@RequiredInfoDetailsAdapter, item = item)
                            itemFilter = RemoveOptionTagLambda(adapter = this@RequiredInfoDetailsAdapter, item = item, tagsHolder = adapter)
                        }

                        val tagsAdapter = holder.itemView.tlv_ipdtr_multiple_choice.adapter

                        // Opens tag input when this row sits at the last complete-question
                        // position and has no tags yet; with 3 complete questions that is position
                        // 2.
                        if (holder.adapterPosition == completeQuestions.size - 1
                            && tagsAdapter != null && tagsAdapter.getItems().isEmpty()) {
                            tagsAdapter.mode = TagsAdapter.ViewMode.INPUT
                            tagsAdapter.notifyDataSetChanged()
                        }

                        // Clears any row click listener a recycled results text row may have set.
                        holder.itemView.setOnClickListener(null)
                        holder.itemView.tlv_ipdtr_multiple_choice.setOnClickListener(null)

                        if (item is QuestionBuilderItem) {
                            holder.itemView.apply {
                                // The switch state follows multipleVotes, which decides in
                                // buildQuestions between ListTextItem and SelectionItem.
                                tintSwitch(s_ipdtr_multiple_votes, R.color.disabled_grey, accentColor)
                                ViewUtils.setVisible(s_ipdtr_multiple_votes, isEditable)
                                // A null multipleVotes shows the switch as off. The old listener
                                // goes first, so it does not set the previous item's multipleVotes.
                                s_ipdtr_multiple_votes.setOnCheckedChangeListener(null)
                                s_ipdtr_multiple_votes.isChecked = item.multipleVotes == true
                                s_ipdtr_multiple_votes.setOnCheckedChangeListener(
                                    SelectedCheckListener(adapter = this@RequiredInfoDetailsAdapter, item = item)
                                )
                            }
                        }
                    }

                    // Runs after both branches, so it decides the checkbox visibility: visible for
                    // complete questions, gone for builder items.
                    holder.itemView.cb_ipdtr_expand_state.visibility = if (item is QuestionBuilderItem) View.GONE else View.VISIBLE
                }
            }
            is TextResponseViewHolder -> {
                holder.itemView.et_ipdatr_add_text.let {
                    AppHelpers.setEndIcon(it, R.drawable.ic_edit_underline_grey, null, true, 0)
                    // The action row that is currently first gets addMode, so submitting from it
                    // swaps the first two viewTypes entries and refreshes the list.
                    val isFirst: Boolean = viewTypes[0] == VIEW_TYPE_TEXT
                    // Text rows submit through AddOptionLambda and choice rows through
                    // AddCompleteOptionLambda; both use addHintRes as the hint.
                    val callback = AddOptionLambda(adapter = this@RequiredInfoDetailsAdapter, holder = holder)
                    it.setHint(addHintRes)
                    applyEditTextTint(it, accentColor)
                    it.onFocusChangeListener = AddItemFocusListener(adapter = this@RequiredInfoDetailsAdapter,
                        editText = it, onSubmit = callback, addMode = isFirst)
                }
            }
            is MultipleChoiceViewHolder -> {
                holder.itemView.et_ipdamc_add_multiple_choice.let {
                    AppHelpers.setEndIcon(it, R.drawable.ic_multiple_choice_grey, null, true, 0)
                    val isFirst = viewTypes[0] == VIEW_TYPE_MULTIPLE_CHOICE
                    val callback = AddCompleteOptionLambda(adapter = this@RequiredInfoDetailsAdapter, holder = holder)
                    it.setHint(addHintRes)
                    applyEditTextTint(it, accentColor)
                    it.onFocusChangeListener = AddItemFocusListener(adapter = this@RequiredInfoDetailsAdapter,
                        editText = it, onSubmit = callback, addMode = isFirst)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type gets its own layout resource and holder class, which onBindViewHolder
        // matches on; any other value throws.
        return when (viewType) {
            VIEW_TYPE_DETAILS -> {
                val view = com.google.android.material.datepicker.f_2.a(parent, R.layout.item_cydador_details, parent, false)
                DetailViewHolder(
                    itemView = view
                )
            }
            VIEW_TYPE_TEXT -> {
                val view = com.google.android.material.datepicker.f_2.a(parent, R.layout.item_cydador_details_action_text_response, parent, false)
                TextResponseViewHolder(
                    itemView = view
                )
            }
            VIEW_TYPE_MULTIPLE_CHOICE -> {
                val view = com.google.android.material.datepicker.f_2.a(parent, R.layout.item_cydador_details_action_multiple_choice, parent, false)
                MultipleChoiceViewHolder(
                    itemView = view
                )
            }
            else -> throw IllegalArgumentException("Unknown view type.")
        }
    }

    /**
     * The holder classes carry no state; they only let onBindViewHolder tell the three row kinds
     * apart.
     */
    class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class TextResponseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class MultipleChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface Item {
        val id: String
    }

    /**
     * Editable question draft. Null options mean a text question; a set means a choice question,
     * and an empty set is dropped by buildQuestions. required is the inverse of the loaded
     * firstFlag.
     */
    data class QuestionBuilderItem(
        override val id: String = UUID.randomUUID().toString(),
        var title: String?,
        var options: MutableSet<String>?,
        var multipleVotes: Boolean?,
        var required: Boolean?
    ) : Item {
        /**
         * Returns a constant, so logs and the exception message in buildQuestions do not show the
         * title or options.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    data class CompleteQuestion(
        val question: ParcelableItem,
        val selectedOptions: List<String>?) : Item {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy; it keeps the
         * expand state between binds.
         */
        var expanded = false

        /**
         * A null key gives an empty id.
         */
        override val id: String
            get() = question.key.orEmpty()

        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * RESULTS turns on vote counts in tags, chevron text rows and answer click listeners.
     */
    enum class Mode {
        NORMAL,
        RESULTS
    }

    companion object {
        /**
         * VIEW_TYPE_TEXT and VIEW_TYPE_MULTIPLE_CHOICE are also the values stored in viewTypes.
         */
        const val VIEW_TYPE_DETAILS = 0
        const val VIEW_TYPE_TEXT = 1
        const val VIEW_TYPE_MULTIPLE_CHOICE = 2
    }
}
