/*
 * Shows plain string options in a RecyclerView, one row per entry of options. Each bind looks up
 * the title and check views by id and sets the text, text color and tinted background from
 * selectable, selectedOption and the palette. When clickable, it also attaches a
 * SelectOptionClickListener. Highlighting applies only while selectable is false. The listener
 * then writes selectedOption back into this adapter and calls notifyDataSetChanged, so every row
 * rebinds from that shared field.
 */
package app.poll.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar.tintDrawableRes
import app.category.ColorPalette
import app.ui2.setVisible
import com.vitastudent.my.R

class SelectionOptionAdapter(
    val options: List<String>,
    var selectedOption: String? = null,
    val onOptionSelected: ((String) -> Unit)? = null,
    val selectable: Boolean = true,
    val clickable: Boolean = true,
    val useOptionalColors: Boolean = false,
    val defaultColor: Int = R.color.disabled_grey,
    val selectedColor: Int = R.color.accentTextColor,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var colorScheme = ColorPalette.DEFAULT

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewHolder = holder as SelectionViewHolder
        val mOption = options[pos]
        val palette = colorScheme

        viewHolder.apply {
            itemView.findViewById<TextView>(R.id.tv_ivo_title).text = mOption

            // The check mark depends on selectable being false and this row's option equaling
            // selectedOption.
            itemView.findViewById<ImageView>(R.id.iv_ivo_selected).setVisible(!selectable && selectedOption == mOption)

            // The highlighted row gets accentTextColor; every other row uses selectedColor.
            itemView.findViewById<TextView>(R.id.tv_ivo_title).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (!selectable && selectedOption == mOption) R.color.accentTextColor else selectedColor
                )
            )

            if (!selectable && selectedOption != null) {
                itemView.findViewById<TextView>(R.id.tv_ivo_title).background
                    .tintDrawableRes(viewHolder.itemView.context, selectedOption?.let {
                        // For the selected row, the palette color at adapterPosition is used when
                        // useOptionalColors is false (the same rule as resolveColor) and
                        // colorPrimary when it is true. Other rows get defaultColor.
                        if (mOption == it) {
                            if (!useOptionalColors) {
                                palette.optionalColors().let { colors ->
                                    if (colors.size > adapterPosition) colors[adapterPosition] else qy.h_2.q(colors)
                                }
                            } else {
                                R.color.colorPrimary
                            }
                        } else defaultColor
                    } ?: defaultColor)

                // The selected row bounces on each bind, so every notifyDataSetChanged from a tap
                // animates it again.
                if (mOption == selectedOption) {
                    viewHolder.bounce(viewHolder.itemView)
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_ivo_title).background
                    .tintDrawableRes(viewHolder.itemView.context, defaultColor)
            }

            // The listener is replaced on every bind, so a recycled row never keeps the option of
            // its earlier position.
            if (clickable) {
                itemView.findViewById<TextView>(R.id.tv_ivo_title).setOnClickListener(
                    SelectOptionClickListener(this, mOption, palette, this@SelectionOptionAdapter)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_vote_option_selection, parent, false),
            onOptionSelected
        )
    }

    inner class SelectionViewHolder(
        view: View,
        val onOptionSelected: ((String) -> Unit)?,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Animates only the title view found inside the given view.
         */
        fun bounce(view: View) {
            val bounceAnimation = AnimationUtils.loadAnimation(view.context, R.anim.vote_options_bounce)
            view.findViewById<TextView>(R.id.tv_ivo_title).startAnimation(bounceAnimation)
        }
    }
}
