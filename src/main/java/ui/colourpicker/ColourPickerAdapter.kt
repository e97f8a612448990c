/*
 * Shows one colour swatch in a list. The view holder finds a border image and a fill image.
 * Binding tints the fill with the palette colour, and tints the border with that colour only when
 * the item is selected.
 */
package ui.colourpicker

import app.ui.adapter.InflatingAdapter
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import colors.ColorResolver
import com.vitastudent.my.R

class ColourPickerAdapter(val colourConfig: ColorPalette) : InflatingAdapter<RecyclerView.ViewHolder>() {

    override fun h(): Int = R.id.fastadapter_colour_picker

    override val layoutResId: Int
        get() = R.layout.item_colour_picker

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ColourViewHolder(view)
    }

    override fun p(viewHolder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val holder = viewHolder as ColourViewHolder

        holder.itemView.isSelected = selected
        // The colour resource is resolved against the view's context on each bind. For example, a
        // selected item gets both images in its colour, while an unselected one keeps its fill
        // colour and gets a white border.
        val res = ColorResolver.getColor(holder.border.context, colourConfig.colorRes())
        holder.border.setColorFilter(if (selected) res else Color.WHITE)
        holder.fill.setColorFilter(res)
    }

    class ColourViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val border: AppCompatImageView = itemView.findViewById(R.id.iv_icp_border)
        val fill: AppCompatImageView = itemView.findViewById(R.id.iv_icp_fill)
    }
}
