/*
 * Builds a checkable row for one subcategory string. v inflates item_subcategory_selection and
 * finds its checkbox and name views. It then tints the checked tick with the item's ColorPalette
 * and gives both tick drawables to AppHelper.setCheckedBackground. u fills that binding's label
 * and checked state. a_6 is set once from the model string through Mappers.stableLongId.
 */
package app.categoryselection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.vitastudent.my.R
import app.category.ColorPalette
import app.mapper.Mappers
import app.cydador.creation.AppHelper
import app.ui.bindings.CheckBoxBinding

class SubcategoryItem(val theme: ColorPalette, model: String) :
    be.c_2<String>(model) {
    init {
        a_6 = Mappers.stableLongId(model)
    }

    override fun u(holder: x1.a_2, payloads: List<Any>) {
        // Payloads are ignored, and the whole row is rebound on each call.
        val binding = holder as CheckBoxBinding
        binding.label.text = d
        binding.checkBox.isChecked = b
    }

    override fun v(inflater: LayoutInflater, group: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_subcategory_selection, group, false)
        // missingId always names the next view to be found, so the exception reports the lookup
        // that failed. For example, a present checkbox with a missing name view reports R.id.name.
        var missingId = R.id.checkbox
        val checkBox = e.l_2.h<CheckBox>(view, R.id.checkbox)

        if (checkBox != null) {
            missingId = R.id.name

            val nameView = e.l_2.h<TextView>(view, R.id.name)

            if (nameView != null) {
                // The layout root must be a LinearLayout, or this cast throws.
                val rootView = view as LinearLayout
                val binding = CheckBoxBinding(rootView, checkBox, nameView)
                val palette = theme
                var context = rootView.context
                val checkedDrawable = g.b_2.b(context, R.drawable.ic_tick_checked_green)

                // The checked tick must load, or !! throws. It is tinted before AppHelper receives
                // it.
                checkedDrawable!!.colorFilter = palette.colorFilter(context)
                context = rootView.context

                AppHelper.setCheckedBackground(
                    checkBox,
                    checkedDrawable,
                    g.b_2.b(context, R.drawable.ic_tick_unchecked_grey)
                )

                return binding
            }
        }

        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun h(): Int {
        return 0
    }
}
