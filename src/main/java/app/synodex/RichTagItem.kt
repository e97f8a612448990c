/*
 * List row that shows one tag string with a checkbox. Its id is computed from the tag text, and
 * the selection fragment finds a tag's position by computing the same id. A bind with no payloads
 * sets up the whole row. A bind with payloads only updates the checked state.
 */
package app.synodex

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.CheckableRowBinding
import app.category.ColorPalette
import app.mapper.Mappers
import app.cydador.creation.AppHelper
import app.ui2.ViewUtils
import com.vitastudent.my.R
import e.l_2
import g.b_2

/**
 * Item to show a rich tag that can be selected
 *
 */
class RichTagItem(
    val tagColor: ColorPalette,
    model: String
) : be.c_2<String>(model) {
    init {
        a_6 = Mappers.stableLongId(model)
    }

    override fun u(
        holder: x1.a_2,
        values: List<Any>
    ) {
        val binding = holder as CheckableRowBinding
        // A full bind sets the label and, under the c flag, gives the checkbox a checked drawable
        // tinted with the tag colour plus a grey unchecked one. A partial bind counts the row as
        // checked only when the first payload equals true; any other payload unchecks it.
        if (values.isEmpty()) {
            binding.labelView.text = d
            if (c) {
                val checkBox: CheckBox = binding.checkBox
                val drawable: Drawable =
                    b_2.b(
                        binding.rootLayout.context,
                        R.drawable.ic_tick_checked_green
                    )!!
                drawable.setColorFilter(
                    tagColor.colorFilter(binding.rootLayout.context)
                )
                AppHelper.setCheckedBackground(
                    checkBox,
                    drawable,
                    b_2.b(
                        binding.rootLayout.context,
                        R.drawable.ic_tick_unchecked_grey
                    )
                )
            }
            binding.checkBox.isChecked = b
        } else {
            binding.checkBox.isChecked = values.firstOrNull() == true
        }
        // The checkbox's visibility follows the c flag on every bind, full or partial.
        ViewUtils.setVisible(binding.checkBox, c)
    }

    override fun h(): Int {
        return 0
    }

    /**
     * Inflates the row and checks the required views in turn. missingId is moved on before each
     * lookup, so the exception names the first view that was not found. For example, if the
     * checkbox exists but the name view does not, the message names the name view.
     */
    override fun v(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): x1.a_2 {
        val rowView: View = inflater.inflate(R.layout.item_rich_tag_selection, parent, false)
        // Tracks which required view is missing for the error message
        var missingId: Int = R.id.checkbox
        val checkBox = l_2.h(rowView, R.id.checkbox) as CheckBox?
        if (checkBox != null) {
            missingId = R.id.name
            val nameView = l_2.h(rowView, R.id.name) as TextView?
            if (nameView != null) {
                return CheckableRowBinding(
                    rowView as LinearLayout,
                    checkBox,
                    nameView
                )
            }
        }
        val resourceName: String = rowView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
