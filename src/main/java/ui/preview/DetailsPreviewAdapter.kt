/*
 * Shows a RecyclerView list of ParcelableItem entries, each as a titled row tinted with
 * colorScheme. Rows for StringListHolder items get an expand checkbox and a read-only tag list;
 * tapping the row toggles the checkbox, and its ExpandStateListener shows or hides the tags. Other
 * rows hide both and drop the row click handler. Callers fill items and set colorScheme directly
 * and must notify the adapter themselves.
 */
package ui.preview

import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.f_2
import com.cydador.android.core.ui.views.tags.TagsAdapter
import com.cydador.android.core.ui.views.tags.TagsListView
import com.vitastudent.my.R
import androidx.appcompat.content.res.AppCompatResources as DrawableResources
import app.calendar.AppHelpers
import app.item.ParcelableItem
import app.mapper.Mappers
import app.category.ColorPalette
import app.ui2.ViewUtils

class DetailsPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers change this list directly; no method here notifies the RecyclerView of changes.
     */
    val items: MutableList<ParcelableItem> = ArrayList()

    var colorScheme: ColorPalette = ColorPalette.RED

    init {
        // Stable ids come from getItemId, which depends only on each item's label.
        setHasStableIds(true)
    }

    class DetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return Mappers.stableLongId(items[position].label)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DetailsViewHolder(f_2.a(parent, R.layout.item_cydador_details_preview, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // get element from your dataset at this position
        // replace the contents of the view with that element
        val parcelableItem = items[position]
        val context = holder.itemView.context
        holder.itemView.findViewById<TextView>(R.id.tv_ipdp_title).text = parcelableItem.label
        val isMultipleChoice = parcelableItem is ParcelableItem.StringListHolder
        if (isMultipleChoice) {
            ViewUtils.setVisibleAnimated(holder.itemView.findViewById<CheckBox>(R.id.cb_ipdp_expand_state))
            // Tapping anywhere on the row toggles the checkbox, which triggers the
            // ExpandStateListener set further down.
            holder.itemView.findViewById<ConstraintLayout>(R.id.tv_ipdp_root_container).setOnClickListener(ToggleClickListener(holder))
            val multipleChoiceElement: ParcelableItem.StringListHolder
            // sanity check
            if (isMultipleChoice) {
                multipleChoiceElement = parcelableItem as ParcelableItem.StringListHolder
            } else {
                throw IllegalStateException("Can't bind non-options question")
            }
            // A recycled row keeps the TagsAdapter it was given earlier, so only the first bind of
            // a view creates one.
            var tagsAdapter: TagsAdapter<String>? = holder.itemView.findViewById<TagsListView>(
                    R.id.tlv_ipdp_multiple_choice).adapter as TagsAdapter<String>?

            // create the adapter if not created yet
            if (tagsAdapter == null) {
                tagsAdapter = TagsAdapter(true)
                holder.itemView.findViewById<TagsListView>(R.id.tlv_ipdp_multiple_choice).setAdapterAnimated(tagsAdapter, false)
            }
            // Tags are shown read-only in the current color scheme and replaced by this item's
            // strings; a null list shows no tags.
            tagsAdapter!!.addAllowed = false
            tagsAdapter!!.removable = false
            tagsAdapter!!.accentColor = colorScheme
            tagsAdapter!!.notifyDataSetChanged()
            tagsAdapter!!.setItems(multipleChoiceElement.strings.orEmpty())


            // set the expand/contract listener
            holder.itemView.findViewById<CheckBox>(R.id.cb_ipdp_expand_state).setOnCheckedChangeListener(
                ExpandStateListener(holder)
            )
        } else {
            // A recycled row may have been bound to a list item before, so the click handler is
            // cleared and the checkbox and tag list are hidden here.
            holder.itemView.findViewById<ConstraintLayout>(R.id.tv_ipdp_root_container).setOnClickListener(null)
            holder.itemView.findViewById<CheckBox>(R.id.cb_ipdp_expand_state).visibility = View.GONE
            holder.itemView.findViewById<TagsListView>(R.id.tlv_ipdp_multiple_choice).visibility = View.GONE
        }


        AppHelpers.tintDrawableRes(holder.itemView.findViewById<ConstraintLayout>(R.id.tv_ipdp_root_container).background, context, colorScheme.colorRes())

        // tint drawables correctly
        val iconDrawableRes =
            if (isMultipleChoice) R.drawable.ic_multiple_choice_grey else R.drawable.ic_edit_underline_grey

        val iconDrawable = DrawableResources.getDrawable(context, iconDrawableRes)
        iconDrawable?.let {
            AppHelpers.tintDrawableRes(it, context, colorScheme.colorRes())
        }
        holder.itemView.findViewById<TextView>(R.id.tv_ipdp_title)
            .setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)

        val minusDrawable = DrawableResources.getDrawable(context, R.drawable.ic_minus_grey)
        val plusDrawable = DrawableResources.getDrawable(context, R.drawable.ic_plus_grey)

        minusDrawable?.let {
            AppHelpers.tintDrawableRes(it, context, colorScheme.colorRes())
        }
        plusDrawable?.let {
            AppHelpers.tintDrawableRes(it, context, colorScheme.colorRes())
        }

        // StateListDrawable uses the first state that matches, so the checked entry must come
        // before the empty set, which matches every state: checked shows minus, unchecked shows
        // plus.
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), minusDrawable)
        stateListDrawable.addState(intArrayOf(), plusDrawable)
        holder.itemView.findViewById<CheckBox>(R.id.cb_ipdp_expand_state).setButtonDrawable(stateListDrawable)


    }
}
