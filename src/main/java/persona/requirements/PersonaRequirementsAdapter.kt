/*
 * Shows persona requirements in a RecyclerView, with one of three row kinds per entry: an alias
 * text row for a TextValue, an editable text row for an ItemValue holding ValidatedText, and a
 * question row with a nested options list for any other ItemValue. setItems diffs the new list
 * against the held one and dispatches the changes, after which onCreateViewHolder and
 * onBindViewHolder build and fill each row from that list. When editable is true, edits are
 * written into the Payload objects held in items and reported through onItemChanged: on focus
 * loss, 300 ms after typing stops, or when an option is picked. theme is read at bind time to tint
 * inputs, icons, the progress bar and option lists.
 */
package persona.requirements

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.vitastudent.my.R

import app.calendar.AppHelpers
import app.booking2.ItemValue
import app.booking2.LoadState
import app.booking2.PersonaRequirement as Payload
import app.booking2.TextValue
import app.category.ColorPalette
import app.drawer.DrawerUtils
import app.drawer.tintTextInput
import app.item.ListTextItem
import app.item.SelectionItem
import app.item.ValidatedText
import app.mapper.Mappers
import app.model8.Flag
import app.poll.options.OptionAdapter
import app.poll.options.SelectionOptionAdapter
import app.recycler.SpacingDecoration
import app.text2.EditTextUtils
import app.ui2.ViewUtils
import linkify.LinkifyUtils
import logging.Logger

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class PersonaRequirementsAdapter(val editable: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Collection of items to display from the view persona screen.
     * @see [PersonaRequirementsAdapter.setItems]
     */
    private val items: MutableList<Payload> = mutableListOf()

    /**
     * Read each time a row is bound; nothing here rebinds rows when it changes, so a new value
     * only shows on rows bound afterwards.
     */
    var theme: ColorPalette = ColorPalette.DEFAULT

    /**
     * Called with the Payload after its new value has been written into it, from focus loss, the
     * typing debounce or an option pick; the default does nothing.
     */
    var onItemChanged: (Payload) -> Unit = {}

    init {
        // Turns on stable ids, with getItemId as their source; RecyclerView only allows this
        // before any observer is registered, which doing it in init ensures.
        setHasStableIds(true)
    }

    /**
     * Common base for the two rows built from the profile-info layout; bindRequirement is an
     * extension on this type, so only those two rows can use it.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Row for an ItemValue whose item is ValidatedText, view type 2.
     */
    class RequiredInfoViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Row for a TextValue, view type 0, showing the alias input with a progress bar.
     */
    class AliasViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Row for any other ItemValue, view type 1; it extends RecyclerView.ViewHolder directly, so
     * bindRequirement never applies to it.
     */
    class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Decides whether the check icon starts tinted: a TextValue counts once its load state is
     * SUCCESS, an ItemValue once its item reports isValid, and any other Payload counts as
     * unanswered and logs a warning.
     */
    private val isAnswered: (Payload) -> Boolean = { payload ->
        when (payload) {
            is TextValue -> payload.state == LoadState.SUCCESS
            is ItemValue -> payload.item.isValid
            else -> false.also { Logger.instance.warn("No check written for this required info type") }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every TextValue gets Long.MAX_VALUE, while an ItemValue's id comes from its item label, the
     * same field RequirementDiffCallback uses to match items; any other Payload throws.
     */
    override fun getItemId(position: Int): Long {
        return when (val element = items[position]) {
            is TextValue -> Long.MAX_VALUE
            is ItemValue -> Mappers.stableLongId(element.item.label)
            else -> throw IllegalStateException("Unknown type for adapter")
        }
    }

    /**
     * Must match onCreateViewHolder: 0 for TextValue, 2 for an ItemValue holding ValidatedText, 1
     * for every other ItemValue; any other Payload throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val element = items[position]) {
            is TextValue -> 0
            is ItemValue -> when (element.item is ValidatedText) {
                true -> 2
                else -> 1
            }
            else -> throw IllegalStateException("Unknown type for adapter")
        }
    }


    /**
     * Diff callback for setItems; it keeps references to both lists rather than copies, so it is
     * only valid while neither list changes.
     */
    class RequirementDiffCallback(
        private val oldItems: List<Payload>,
        private val newItems: List<Payload>
    ) : DiffUtil.Callback() {
        override fun getNewListSize(): Int = newItems.size

        override fun getOldListSize(): Int = oldItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only asked for pairs that areItemsTheSame accepted; unequal contents make DiffUtil
            // report a change at that position.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            // Any two TextValues count as the same item, two ItemValues do when their item labels
            // match, and a TextValue never matches an ItemValue.
            return when {
                oldItem is TextValue && newItem is TextValue -> true
                oldItem is ItemValue && newItem is ItemValue -> oldItem.item.label == newItem.item.label
                else -> false
            }
        }
    }

    /**
     * Apply a collection of items that should be displayed on the
     * Persona screen.
     */
    fun setItems(value: List<Payload>) {
        // The diff must run before items is cleared, since the callback holds items itself;
        // clearing first would compare against an empty list. true enables move detection, so an
        // ItemValue whose label moves from position 3 to 1 is sent as a move rather than a remove
        // plus an insert.
        val result = DiffUtil.calculateDiff(RequirementDiffCallback(items, value), true)
        items.clear()
        items.addAll(value)
        // Dispatched only after items holds the new entries, so rows rebound by these
        // notifications read the new list.
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * Bind the hint and the answer of a requirement, either as an editable
     * input or as plain text depending on [editable].
     *
     * @param T The requirement that is either a TextValue or ItemValue, the former has no hint.
     * @param predicate applied to the items of the same type when the input loses focus;
     * the new value is only stored when one of them matches.
     */
    private fun <T : Payload> BaseViewHolder.bindRequirement(requirement: T, predicate: (T) -> Boolean) {
        // All child views are looked up by id on the row view at each use.
        val view = this.itemView
        // A TextValue row gets no hint; an ItemValue row shows its item key.
        view.findViewById<TextView>(R.id.tv_ipp_hint).text = when (requirement) {
            is TextValue -> null
            is ItemValue -> requirement.item.key
            else -> throw IllegalStateException("Unable to get title for this persona requirement")
        }

        // In editable mode an ItemValue's item is cast to ValidatedText, which view type 2
        // guarantees for the rows that call this with an ItemValue.
        when (editable) {
            true -> {
                view.findViewById<TextView>(R.id.tv_ipp_answer).visibility = View.GONE
                view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).apply {

                    setText(
                        when (requirement) {
                            is TextValue -> requirement.text
                            is ItemValue -> (requirement.item as ValidatedText).text
                            else -> throw IllegalStateException("Unable to get title for this persona requirement")
                        }
                    )

                    // Turning off horizontal scrolling and lifting the line cap lets long answers
                    // wrap over as many lines as they need.
                    setHorizontallyScrolling(false)
                    maxLines = Int.MAX_VALUE

                    tintTextInput(this, R.color.til_normal_color, theme)
                    // The check icon starts tinted only when isAnswered holds for the bound
                    // requirement.
                    AppHelpers.setEndIconTinted(
                        this,
                        R.drawable.ic_check_theme,
                        theme.colorRes(),
                        isAnswered(requirement)
                    )
                }

                // The input only becomes focusable again once it is clicked,
                // which allows the user to start editing it
                ViewUtils.setInputEnabled(view.findViewById(R.id.et_ipp_item))

                // Stores the typed value when the input loses focus. requirement.javaClass is the
                // runtime class, so an alias row checks the TextValues in items and an info row
                // checks the ItemValues.
                view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->

                        val value = view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).text.toString()

                        if (!hasFocus) {

                            // There may be multiple inputs of the same type, check if one of them
                            // has a different title and matches the predicate

                            val isAnswered =
                                items.asSequence().filterIsInstance(requirement.javaClass).any { other ->
                                    val title = when (other) {
                                        is TextValue -> null
                                        is ItemValue -> other.item.key
                                        else -> throw IllegalStateException("Unable to get title for this persona requirement")
                                    }
                                    // An alias title is null and its predicate is always true, so
                                    // any TextValue in items passes. For an info row an ItemValue
                                    // passes when its label matches this row's and its key differs
                                    // from the text: with key "Email", text "x" passes, while text
                                    // "Email" makes that entry fail.
                                    title != value && predicate(other)
                                }

                            // The value is written into the held requirement object, so items sees
                            // it without a new list.
                            if (isAnswered) {
                                when (requirement) {
                                    is TextValue -> requirement.text = value
                                    is ItemValue -> (requirement.item as ValidatedText).text = value
                                    else -> throw IllegalStateException("Unable to get title for this persona requirement")
                                }
                                onItemChanged(requirement) // Inform the listener that it has changed
                                // Only an info row with non-blank text is locked: the check turns
                                // on, the input stops taking focus until it is clicked again, and
                                // Done clears focus. Blank text or an alias row leaves the input
                                // as it is.
                                if (this is RequiredInfoViewHolder) // If it's not an Alias name, toggle the check on
                                    if (!value.isBlank()) {
                                        AppHelpers.setEndIconTinted(
                                            view.findViewById(R.id.et_ipp_item),
                                            R.drawable.ic_check_theme,
                                            theme.colorRes(),
                                            true
                                        )
                                        view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).apply {
                                            isFocusable = false
                                            isFocusableInTouchMode = false
                                        }
                                        view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item)
                                            .setClearFocusOnDoneAction(true)
                                        view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).imeOptions =
                                            EditorInfo.IME_ACTION_DONE
                                        return@OnFocusChangeListener // Exit out because the value has been accepted
                                    }
                            }
                        }
                    }

                // Debounces typing: each change cancels the pending Timer and schedules a fresh
                // one, so only the last change within 300 ms is stored. Typing "a", "ab", "abc"
                // 100 ms apart stores "abc" once, about 300 ms after the last key.
                view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).addTextChangedListener(object :
                    TextWatcher {

                    // A cancelled java.util.Timer cannot accept new tasks, which is why
                    // afterTextChanged replaces it instead of reusing it.
                    private var debounceTimer = Timer()
                    private val debounceDelay: Long = 300

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(editable: Editable) {
                        // Cancel any ongoing debounce timer
                        debounceTimer.cancel()

                        // Start a new debounce timer
                        debounceTimer = Timer()

                        // Updates the check mark once the debounced value has been stored
                        val handler = Handler { msg ->
                            if (this@bindRequirement is RequiredInfoViewHolder) {
                                // Reads back the text sent under "value" by the posted task; an
                                // info row with non-blank text gets the tinted check, and every
                                // other case, including every alias row, falls through to the
                                // untinted icon.
                                val text = msg.data.getString("value")
                                if (text != null && !text.isBlank()) {
                                    AppHelpers.setEndIconTinted(
                                        view.findViewById(R.id.et_ipp_item),
                                        R.drawable.ic_check_theme,
                                        theme.colorRes(),
                                        true
                                    )
                                    return@Handler true
                                }
                            }
                            AppHelpers.setEndIconTinted(
                                view.findViewById(R.id.et_ipp_item),
                                R.drawable.ic_check_theme,
                                theme.colorRes(),
                                false
                            )
                            // Returning true marks the message as handled by this callback.
                            true
                        }

                        // The timer thread hands the requirement update and onItemChanged below to
                        // the main thread through the handler.
                        debounceTimer.schedule(object : TimerTask() {
                            // Runs on the Timer's own thread; handler.post moves the work onto the
                            // looper of the thread that created the handler in afterTextChanged,
                            // so the requirement and views are changed there.
                            override fun run() {
                                handler.post {
                                    // The text is read when the posted block runs, so it holds the
                                    // input as it is at that moment.
                                    val value = editable.toString()

                                    when (requirement) {
                                        is TextValue -> requirement.text = value
                                        is ItemValue -> (requirement.item as ValidatedText).text = value
                                        else -> throw IllegalStateException("Unable to get title for this persona requirement")
                                    }

                                    onItemChanged(requirement)

                                    // Send the message to the handler
                                    val msg = handler.obtainMessage()
                                    msg.data.putString("value", editable.toString())
                                    msg.sendToTarget()
                                }
                            }
                        }, debounceDelay)

                        // Linkify runs on every edit, straight away rather than after the
                        // debounce.
                        LinkifyUtils.linkifyResWithDefaults(
                            view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item),
                            theme
                        )
                    }
                })

                // Undoes the lock set on focus loss: a click makes the input focusable again and
                // opens the keyboard.
                view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).setOnClickListener {
                    view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).isFocusable = true
                    view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).isFocusableInTouchMode = true
                    EditTextUtils.showKeyboard(view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item))
                }

            }
            else -> {
                // Read-only mode hides the input and shows the value as linkified plain text.
                view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).visibility = View.GONE

                view.findViewById<TextView>(R.id.tv_ipp_answer).apply {
                    text = when (requirement) {
                        is TextValue -> requirement.text
                        is ItemValue -> (requirement.item as ValidatedText).text

                        else -> throw IllegalStateException("Unable to get title for this persona requirement")

                    }
                }
                LinkifyUtils.linkifyResWithDefaults(
                    view.findViewById<TextView>(R.id.tv_ipp_answer),
                    theme
                )
                ViewUtils.setInputEnabled(view.findViewById<TextView>(R.id.tv_ipp_answer))
            }
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is AliasViewHolder -> {
                // Position maps to view type 0 here, so the entry is a TextValue.
                val requirement = items[position] as TextValue
                holder.setIsRecyclable(false)
                val view = holder.itemView

                // Set the color for the progress bar
                val drawable = view.findViewById<ProgressBar>(R.id.pb_ipp_item).indeterminateDrawable
                // Tints the progress bar's spinner with the theme colour, SRC_IN keeping the
                // drawable's shape; a null drawable is left as it is.
                drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    theme.colorRes(),
                    BlendModeCompat.SRC_IN
                )

                // The alias input always ends with Done and clears focus on it, which fires the
                // focus-loss storage set up in bindRequirement.
                view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).setClearFocusOnDoneAction(true)
                view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).imeOptions = EditorInfo.IME_ACTION_DONE

                // An always-true predicate: the alias is stored on focus loss whenever any
                // TextValue is in items.
                holder.bindRequirement(requirement) { true }
            }

            is RequiredInfoViewHolder -> {
                val requirement = items[position] as ItemValue
                // As for the alias: kept out of the recycled pool, so its input and listeners are
                // never handed to another position.
                holder.setIsRecyclable(false)
                // Matches other ItemValues by label, which includes this requirement itself when
                // it is in items.
                holder.bindRequirement(requirement) { other -> other.item.label == requirement.item.label }
                val view = holder.itemView

                view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).setHideKeyboardOnFocusChanged(false)

                // Check to see if we need to close the keyboard on the final item
                if (items.indexOf(requirement) == Mappers.lastIndex(items)) {
                    // Only the entry found at the last index gets Done with focus clearing;
                    // indexOf returns the first equal entry, so equal entries share that result.
                    view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).setClearFocusOnDoneAction(true)

                    view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).imeOptions =
                        EditorInfo.IME_ACTION_DONE
                    view.findViewById<TintableTextInputEditText>(R.id.et_ipp_item).setHideKeyboardOnFocusChanged(false)

                }
            }

            is QuestionViewHolder -> {
                // View type 1 means an ItemValue whose item is not ValidatedText.
                val item = items[position] as ItemValue
                val view = holder.itemView
                view.findViewById<TextView>(R.id.tv_lqiv_label).text = item.item.key
                view.findViewById<RecyclerView>(R.id.rv_lqiv_options).apply {
                    // A new layout manager is set on every bind, while the spacing decoration is
                    // added only when none exists, so rebinding does not stack gaps.
                    layoutManager = LinearLayoutManager(holder.itemView.context)
                    if (this.itemDecorationCount <= 0)
                        this.addItemDecoration(
                            SpacingDecoration(
                                bottom = R.dimen.single_vote_spacing
                            )
                        )
                }


                // Only SelectionItem and ListTextItem get an options adapter; other item kinds
                // leave the list as it was.
                when (val value = item.item) {
                    is SelectionItem -> {

                        // One Flag per option, marked when the option is in the current selection;
                        // a null values list gives no options and a null selection marks none.
                        val list = value.values.orEmpty().map { option ->
                            val selected = (item.item as SelectionItem).selected?.contains(option) == true
                            Flag(option, selected)
                        }

                        with(view.findViewById<RecyclerView>(R.id.rv_lqiv_options)) {
                            adapter = OptionAdapter(options = list, onSelect = {
                                if (editable) {
                                    // Rebuilds the selection from the flags' enabled state on
                                    // every pick: with options A, B and C and A and C enabled,
                                    // selected becomes [A, C]; with none enabled it becomes null
                                    // rather than empty. Nothing is stored when the adapter is not
                                    // editable.
                                    val canEdit = list.any { cat -> cat.enabled }
                                    if (canEdit)
                                        // Collect the choices that are enabled
                                        (item.item as SelectionItem).selected =
                                            ArrayList(list.filter { choice -> choice.enabled }.map { it.name })
                                    else
                                        (item.item as SelectionItem).selected = null
                                    onItemChanged(item)
                                }
                            }).apply {
                                this.palette = theme
                                notifyDataSetChanged()
                            }
                        }
                    }
                    is ListTextItem -> {
                        with(view.findViewById<RecyclerView>(R.id.rv_lqiv_options)) {
                            // The current text marks the chosen option, clicks only register when
                            // editable, and a pick overwrites the item's text and notifies.
                            adapter = SelectionOptionAdapter(
                                options = value.values.orEmpty(),
                                selectedOption = value.text,
                                onOptionSelected = { option ->
                                    if (editable) {
                                        (item.item as ListTextItem).text = option
                                        onItemChanged(item)
                                    }
                                },
                                selectable = false,
                                clickable = editable
                            ).apply {
                                this.colorScheme = theme
                                notifyDataSetChanged()
                            }
                        }
                    }
                    else -> {}
                }
            }

            else -> throw IllegalStateException("Unknown view holder: $holder")
        }
    }

    /**
     * Alias and info rows use the same profile-info layout and differ only by holder class, which
     * decides how onBindViewHolder fills them; an unknown view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> AliasViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cydador_profile_info, parent, false)
            )
            1 -> QuestionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_question_item_view, parent, false)
            )
            2 -> RequiredInfoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cydador_profile_info, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

}
