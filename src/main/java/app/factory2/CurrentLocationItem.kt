/*
 * Renders the fixed current-location row of the location search list. Each bind only copies the
 * selection state and sets the row's start icon.
 */
package app.factory2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R
import androidx.appcompat.content.res.AppCompatResources

class CurrentLocationItem(model: LocationItem) : LocationItemBase<LocationItem, CurrentLocationItem.CurrentLocationViewHolder>(model) {
    override val type: Int
        get() = R.id.fastadapter_location_search_current
    override val layoutResId: Int
        get() = R.layout.item_location_search_current

    override fun bindView(holder: CurrentLocationViewHolder, payloads: List<Any>) {
        holder.itemView.isSelected = isSelected
        // The layout's root view must be an AppCompatTextView, or this cast throws. The icon goes
        // in the left compound slot at its intrinsic size, with no top, right or bottom drawable.
        val root = holder.rootView as AppCompatTextView
        root.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(root.context, R.drawable.ic_current_location), null, null, null)
    }

    override fun createViewHolder(v: View): CurrentLocationViewHolder = CurrentLocationViewHolder(v)

    class CurrentLocationViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
