/*
 * Shows one badge record as a list row with an image, a name and a tick checkbox. A full bind
 * loads the image, sets the name and, for selectable rows, builds tinted tick drawables. A bind
 * with payloads only updates the check state. BadgeSelectionListener sends the selected flag as
 * that payload.
 */
package app.badges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.vitastudent.my.R
import common.glide
import databinding.ItemBadgeListBinding
import images.applyImagePlaceholders
import app.event.MediaFile as Record
import app.category.ColorPalette
import util.stableLongId
import views.setCheckedBackground
import visibility.setVisible

class BadgeItem(val tintProvider: ColorPalette, model: Record) :
    ModelAbstractBindingItem<Record, ItemBadgeListBinding>(model) {

    init {
        // The identifier comes from the record id. SelectedIdsObserver converts ids the same way,
        // so selecting by identifiers reaches this row.
        identifier = model.id.stableLongId()
    }

    override fun bindView(holder: ItemBadgeListBinding, payloads: List<Any>) {
        // Empty payloads mean a full rebind. A non-empty list is a partial update that carries
        // only the new check state.
        if (payloads.isEmpty()) {
            holder.icon.glide().load(model.imageUrl)
                .applyImagePlaceholders()
                .into(holder.icon)

            holder.name.text = model.name
            if (isSelectable) {
                // The !! throws if the checked tick cannot be loaded. Only this drawable is tinted
                // with the palette's color filter; the unchecked one keeps its own colors.
                val checked = AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_tick_checked_green
                )!!.apply {
                    colorFilter = tintProvider.colorFilter(context = holder.root.context)
                }
                val unchecked =
                    AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_tick_unchecked_grey)
                setCheckedBackground(holder.checkbox, checked, unchecked)
            }
            holder.checkbox.isChecked = isSelected
        } else {
            // Only the last payload counts. Any value other than Boolean true, including false,
            // leaves the box unchecked.
            holder.checkbox.isChecked = payloads.last() == true
        }
        // This runs on both paths, so the checkbox stays hidden for rows that are not selectable.
        holder.checkbox.setVisible(isSelectable)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemBadgeListBinding {
        val root: View = inflater.inflate(R.layout.item_badge_list, parent, false)
        // Each child is looked up by id, and a missing one throws with its resource name. The
        // layout must contain all three views and have a LinearLayout root, or the cast below
        // fails.
        val checkbox = ViewBindings.findChildViewById<CheckBox>(root, R.id.checkbox)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.checkbox))
            )
        val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.icon))
            )
        val badgeName = ViewBindings.findChildViewById<TextView>(root, R.id.name)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.name))
            )
        return ItemBadgeListBinding(root as LinearLayout, checkbox, icon, badgeName)
    }

    /**
     * Every row reports the same view type, 0.
     */
    override val type: Int
        get() = 0

}
