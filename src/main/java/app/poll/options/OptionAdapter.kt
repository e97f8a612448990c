/*
 * Lists selectable flags; tapping a title flips Flag.enabled in place through BindClickListener,
 * redraws that row with a bounce and calls onSelect. Each row's tint comes from the palette as it
 * was when the row was bound, so assigning a new palette shows only on rows bound afterwards.
 * compact reaches the holder as highlight, and selectedColor reaches it as textColor.
 */
package app.poll.options

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.model8.Flag
import app.ui2.setIconState
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.item_vote_option_selection.view.*
import qy.q

class OptionAdapter(
    private val options: List<Flag>,
    private val onSelect: (() -> Unit)? = null,
    private val compact: Boolean = false,
    @ColorRes private val unselectedColor: Int = R.color.disabled_grey,
    @ColorRes private val selectedColor: Int = R.color.accentTextColor
) : RecyclerView.Adapter<OptionAdapter.OptionHolder>() {
    var palette: ColorPalette = ColorPalette.DEFAULT

    override fun getItemCount(): Int = options.size
    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        // Snapshot of the palette, so the listener below recolours with the same palette this bind
        // used.
        val palette = palette
        holder.apply {
            itemView.tv_ivo_title.text = option.name
            itemView.tv_ivo_title.setOnClickListener(BindClickListener(this, option, palette))

            bind(option.enabled, palette, false)
            // Chosen rows use accentTextColor. Other rows use the holder's textColor, which is the
            // adapter's selectedColor argument.
            itemView.tv_ivo_title.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (option.enabled) R.color.accentTextColor else textColor
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder =
        OptionHolder(
            com.google.android.material.datepicker.f_2.a(parent, R.layout.item_vote_option_selection, parent, false),
            onSelect, compact, unselectedColor, selectedColor
        )

    class OptionHolder(
        view: View,
        val onSelect: (() -> Unit)?,
        private val highlight: Boolean,
        @ColorRes private val unselectedColor: Int,
        @ColorRes val textColor: Int
    ) : RecyclerView.ViewHolder(view) {
        fun bind(selected: Boolean, palette: ColorPalette, animate: Boolean) {
            itemView.apply {
                val optionBg = tv_ivo_title.background
                // Chosen rows take the palette colour at their position, or colorPrimary when
                // highlight is set; unchosen rows use unselectedColor. Example: with three palette
                // colours, row 1 gets colors[1] and row 4 falls back to colors.q().
                val optionColor = if (selected) {
                    if (!highlight) {
                        val colors = palette.optionalColors()
                        if (colors.size > adapterPosition) colors[adapterPosition] else
                            colors.q()
                    } else R.color.colorPrimary
                } else unselectedColor

                AppHelpers.tintDrawableRes(optionBg, itemView.context, optionColor)

                if (selected) iv_ivo_selected.setIconState()
                else iv_ivo_selected.visibility = View.GONE

                if (animate) {
                    tv_ivo_title.startAnimation(
                        AnimationUtils.loadAnimation(itemView.context, R.anim.vote_options_bounce)
                    )
                }
            }
        }
    }
}
