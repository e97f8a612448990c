/*
 * Shows flags as read-only rows, with no click listeners and no animation. Chosen rows take the
 * palette colour at their position, falling back to colors.q() when the palette has fewer colours
 * than rows. Unchosen rows use disabled_grey and hide the check icon.
 */
package app.poll.options

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.model8.Flag
import app.ui2.setIconState
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.item_vote_option_selection.view.*
import qy.q

class SimpleOptionAdapter(
    private val options: List<Flag>
) : RecyclerView.Adapter<SimpleOptionAdapter.SimpleOptionHolder>() {
    var palette: ColorPalette = ColorPalette.DEFAULT

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: SimpleOptionHolder, position: Int) {
        val option = options[position]
        // The palette is read once per bind, so a new palette shows only after rows are rebound.
        val palette = palette
        holder.itemView.apply {
            tv_ivo_title.text = option.name

            val optionBg = tv_ivo_title.background
            val optionColor = if (option.enabled) {
                val colors = palette.optionalColors()
                // Example: with two palette colours, position 2 takes colors.q().
                if (colors.size > holder.adapterPosition) colors[holder.adapterPosition] else
                    colors.q()
            } else R.color.disabled_grey

            AppHelpers.tintDrawableRes(optionBg, holder.itemView.context, optionColor)
            if (option.enabled) iv_ivo_selected.setIconState()
            else iv_ivo_selected.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleOptionHolder =
        SimpleOptionHolder(
            com.google.android.material.datepicker.f_2.a(parent, R.layout.item_vote_option_selection, parent, false)
        )

    class SimpleOptionHolder(view: View) : RecyclerView.ViewHolder(view)
}
