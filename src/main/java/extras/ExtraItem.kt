/*
 * Turns a title string into a list row showing that text next to an icon. createBinding inflates
 * the item_extra layout, looks up its name and remove children, and wraps them in a
 * LabelIconBinding. bindWithPayloads then writes the model string into the label. The nested hook
 * hands back that icon as the row's remove view, or null when the holder is not a
 * BindingViewHolder carrying a LabelIconBinding.
 */
package extras

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LabelIconBinding
import app.mapper.Mappers
import com.vitastudent.my.R
import hooks.ItemViewHook
import ui.binding.BindingViewHolder
import ui.binding.ModelBindingAdapter
import views.ViewLookup

class ExtraItem(title: String) : ModelBindingAdapter<String, LabelIconBinding>(title) {

    init {
        a_6 = Mappers.stableLongId(title)
    }

    override fun h(): Int = R.id.fastadapter_cydador_settings_extras

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LabelIconBinding {
        val view = inflater.inflate(R.layout.item_extra, parent, false)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        // Id of the child view that could not be found, reported in the exception below
        var missingId = R.id.name
        val labelView = ViewLookup.findChildViewById(view, R.id.name) as TextView?
        if (labelView != null) {
            missingId = R.id.remove
            val iconView = ViewLookup.findChildViewById(view, R.id.remove) as ImageView?
            if (iconView != null) {
                return LabelIconBinding(layout, layout, labelView, iconView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindWithPayloads(binding: LabelIconBinding, payloads: List<*>) {
        // Payloads are ignored, so every bind rewrites the whole label.
        binding.labelView.text = model
    }

    abstract class ExtraItemViewHolder : ItemViewHook<ExtraItem>() {

        override fun findRemoveView(holder: RecyclerView.ViewHolder): View? {
            return (holder as? BindingViewHolder<*>)?.binding?.let { (it as? LabelIconBinding)?.iconView }
        }
    }
}
