/*
 * Adapts a list of values into tag rows, followed by an optional action row for entering or adding
 * a tag. The rows are backed by TagItem wrappers in items. When canAddMore is true, getItemCount
 * reserves one extra last position, which gets the action view type. Tag rows split Pair values
 * into a title and a description, show either a remove button or the description, and tint their
 * backgrounds from accentColor by position. A percentage bar is drawn when the item carries a
 * percentage. The action row hands the adapter and holder to app.tags listener classes, and its
 * text-change subscription lives until the holder is detached.
 */
package com.cydador.android.core.ui.views.tags

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.features.padoqgrouping.TalveRenActivity
import com.vitastudent.my.R
import app.calendar.setDrawables
import app.calendar.tintDrawableRes
import e.getTextChanges
import app.category.ColorPalette
import app.ui2.setVisible
import app.drawer.applyEditTextTint
import app.tags.ItemClickListener
import app.tags.ItemRemoveClickListener
import app.tags.TagSubmitAction
import app.mapper.stableLongId

/**
 * readOnly only affects background tinting: a row that is neither removable nor readOnly gets the
 * lose-percentage colour.
 */
class TagsAdapter<T>(var readOnly : Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((T) -> Unit)? = null
    var onInputSubmit: ((String) -> Unit)? = null
    var onAddClick: (() -> Unit)? = null
    /**
     * inputEnabled decides two things. In the exact TalveRenActivity context it strips the action
     * row's drawables, and it stops updateInputField from clearing the field in PREVIEW mode.
     */
    var inputEnabled = false

    init {
        // Stable ids make RecyclerView use getItemId, so row identity follows the value rather
        // than the position.
        setHasStableIds(true)
    }

    internal val items = mutableListOf<TagItem>()

    var mode = ViewMode.PREVIEW
    var hint: String = ""
    var accentColor: ColorPalette = ColorPalette.RED
    /**
     * -1 means no limit. With maxItems 3 and three items, canAddMore is false and the action row
     * disappears.
     */
    var maxItems: Int = -1
    var addAllowed: Boolean = true
    var removable : Boolean = true
    var itemFilter: (T) -> Boolean = { true }
    var inputFilter: (String) -> Boolean = { false }

    override fun getItemCount(): Int {
        // Two items with room to add give a count of 3; the third position is the action row.
        return items.size + if (canAddMore()) 1 else 0
    }

    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            Companion.VIEW_TYPE_ACTION -> ACTION_ITEM_ID
            // The id comes only from the value's string form, so a row keeps its id when it moves.
            Companion.VIEW_TYPE_ITEM -> items[position].value.toString().stableLongId()
            else -> throw IllegalArgumentException("Unknown view type.")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the slot just past the last item can be the action row, and only while adding is
        // allowed.
        return if (position == items.size && canAddMore()) VIEW_TYPE_ACTION else VIEW_TYPE_ITEM
    }

    public fun addItem(item: T) {
        // The action row's state is read before inserting. With maxItems 3 and two items, adding a
        // third makes hadAction true and canAddMore false, so position 3 is reported removed.
        val hadAction = canAddMore()
        items.add(TagItem(item))
        notifyItemInserted(items.lastIndex)
        // The item that reaches maxItems takes the action row away.
        if (hadAction && !canAddMore()) notifyItemRemoved(items.size)
    }

    fun canAddMore(): Boolean {
        // addAllowed false hides the action row whatever the item count.
        return (maxItems == -1 || items.size < maxItems) && addAllowed
    }

    fun getItems(): List<T> {
        return items.map { it.value }
    }

    public fun removeItem(item: T) {
        val filtered: List<T> = items.map { it.value }
        // indexOf uses equals and finds the first match, so only one of several equal values is
        // removed.
        val index: Int = filtered.indexOf(item)
        if (index >= 0) {
            items.removeAt(index)
            // A full refresh also covers the action row coming back when the list drops below
            // maxItems.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagViewHolder -> {
                with(items[position]) item@{
                    val tagName = this.value
                    with(holder.itemView) {
                        // For a Pair, first becomes the title and second the description. Any
                        // other value is shown only as a title.
                        when (tagName) {
                            is Pair<*, *> -> {
                                findViewById<TextView>(R.id.tv_tlv_title).text = tagName.first.toString()
                                when (tagName.second) {
                                    is Double -> {
                                        if ((tagName.second as Double).isNaN()) {
                                            findViewById<TextView>(R.id.tv_tlv_description).text = tagName.second.toString()
                                        } else {
                                            findViewById<TextView>(R.id.tv_tlv_description).text = tagName.second.toString()
                                        }
                                    }
                                    else -> {
                                        findViewById<TextView>(R.id.tv_tlv_description).text = tagName.second.toString()
                                    }
                                }

                            }
                            else -> {
                                findViewById<TextView>(R.id.tv_tlv_title).text = tagName.toString()
                            }
                        }
                        setOnClickListener(ItemClickListener(tagName, this@TagsAdapter, this@item, holder))
                        findViewById<ImageView>(R.id.btn_tlv_remove).setOnClickListener(ItemRemoveClickListener(tagName, this@TagsAdapter, this@item, holder))
                        // Non-removable rows show the description and hide the remove button;
                        // removable rows do the reverse.
                        if (!removable) {
                            findViewById<TextView>(R.id.tv_tlv_description).setVisible()
                            findViewById<ImageView>(R.id.btn_tlv_remove).setVisibility(View.GONE)
                        }else{
                            findViewById<ImageView>(R.id.btn_tlv_remove).setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.tv_tlv_description).setVisibility(View.GONE)
                        }

                        val colors = accentColor.optionalColors()
                        // Resolve the actual color resource ID from the colors list or fallback to last color
                        val actualColorResId = if (colors.size > holder.adapterPosition)
                            colors[holder.adapterPosition]
                        else
                            colors.last() // Fallback if position is out of bounds

                        when {
                            this@item.percentage != null && !this@item.percentage.isNaN() -> {

                                val sourDrawable: Drawable? = findViewById<ConstraintLayout>(R.id.tv_tlv_root_container).background
                                val targetColor : Int = R.color.post_vote_result_lose_percentage
                                sourDrawable?.tintDrawableRes(this@with.context, targetColor)

                                val drawable : Drawable? = findViewById<View>(R.id.v_tlv_percentage).background
                                drawable?.tintDrawableRes(this@with.context, actualColorResId)
                                // Drawable levels run from 0 to 10000, so a percentage of 42.5
                                // sets level 4250.
                                findViewById<View>(R.id.v_tlv_percentage).background.setLevel((this@item.percentage * 100).toInt())

                                findViewById<View>(R.id.v_tlv_percentage).setVisible()
                                x00.a_2.a.a("Showing percentage: ${this@item.percentage} for Question: $tagName")
                            }

                            else ->{
                                val sourDrawable: Drawable? = findViewById<ConstraintLayout>(R.id.tv_tlv_root_container).background
                                val targetColor : Int = if (!removable && !readOnly) R.color.post_vote_result_lose_percentage else actualColorResId
                                sourDrawable?.tintDrawableRes(this@with.context, targetColor)

                                // Hiding the bar here keeps a recycled holder from showing a bar
                                // left over from an earlier item.
                                findViewById<View>(R.id.v_tlv_percentage).visibility = View.GONE
                            }
                        }
                    }
                }
            }

            is ActionViewHolder -> {
                with(holder.itemView) {
                    val actionEditText = findViewById<AppCompatEditText>(R.id.et_ita_action)

                    // The check compares the context's exact class, so a subclass or a wrapped
                    // context takes the else branch.
                    if (inputEnabled && TalveRenActivity::class.java == context.javaClass) {
                        actionEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    } else {
                        actionEditText.setDrawables(end = R.drawable.ic_plus_grey, colorRes = R.color.reaction_grey)
                    }
                    applyEditTextTint(actionEditText, accentColor)
                    // One submit action is shared by the IME action and the touch listener on the
                    // drawable.
                    val submitAction = TagSubmitAction(this@TagsAdapter, holder)
                    actionEditText.setOnEditorActionListener(app.tags.ImeSubmitListener(submitAction))
                    actionEditText.setOnTouchListener(app.tags.DrawableTouchListener(this@TagsAdapter, action = submitAction))
                    actionEditText.hint = hint
                    // When onAddClick is set, the field behaves like a button: it cannot take
                    // focus and has no text subscription.
                    if (onAddClick != null) {
                        actionEditText.setOnClickListener(app.tags.ActionClickListener(this@TagsAdapter))
                        actionEditText.isFocusable = false

                    } else {
                        actionEditText.isFocusable = true
                        actionEditText.onFocusChangeListener = (app.tags.TagFocusChangeListener(this@TagsAdapter, holder))
                        // Observe text changes
                        val disposable = actionEditText.getTextChanges()
                            .j { it.toString() }
                            .n(app.tags.TextChangeConsumer(this@TagsAdapter), kx.a_2.e, kx.a_2.c, kx.a_2.d)
                        // Subscriptions gathered here are disposed in onViewDetachedFromWindow.
                        holder.disposables.b(disposable)
                        // Resets the field's text and hint for the current mode right after
                        // binding.
                        updateInputField(holder)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Companion.VIEW_TYPE_ITEM -> TagViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_tag, parent, false)
            )
            Companion.VIEW_TYPE_ACTION -> ActionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_tag_action, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown view type.")
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ActionViewHolder) {
            // Ends the text-change subscriptions of the action row once it leaves the window.
            holder.disposables.d()
        }
    }

    fun setItems(items: List<T>) {
        this.items.clear()
        items.forEach {
            // Input beyond maxItems is dropped. With maxItems 2 and five values, only the first
            // two are kept.
            if (maxItems == -1 || this.items.size < maxItems) {
                this.items.add(TagItem(it))
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Declared inner so it can hold the adapter's type parameter T.
     */
    inner class TagItem(var value: T, val percentage: Double? = null)

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val disposables = fx.b_2(0)
    }

    fun updateInputField(holder: ActionViewHolder) {
        when (mode) {
            // INPUT mode always empties the field. PREVIEW mode resets the hint and text only when
            // inputEnabled is false.
            ViewMode.INPUT -> {
                holder.itemView.findViewById<AppCompatEditText>(R.id.et_ita_action).setText("")
            }

            else -> {
                if (!inputEnabled) {
                    val actionEditText = holder.itemView.findViewById<AppCompatEditText>(R.id.et_ita_action)
                    actionEditText.hint = hint
                    actionEditText.text?.clear()
                }
            }
        }
    }

    enum class ViewMode {
        PREVIEW,
        INPUT
    }


    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_ACTION = 1
        /**
         * A fixed id for the action row, returned by getItemId.
         */
        const val ACTION_ITEM_ID = -1L
    }
}
