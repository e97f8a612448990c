/*
 * Shows a single-choice poll answer as two labels, the choice's key and its value, with the
 * value's label tinted in the palette colour. v requires the answer and title views and combines
 * them into a TwoLabelRowBinding.
 */
package app.brivevel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.TwoLabelRowBinding
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.model8.Selection.MultiSelection.MultiChoice
import com.vitastudent.my.R

class SingleChoicePollItem(
    colorScheme: ColorPalette,
    val choice: MultiChoice
): BaseBriveVelItem<x1.a_2>(colorScheme, choice.key) {

    override fun h(): Int = R.id.fastadapter_form_reply_single_vote

    override fun u(binding: x1.a_2, payloads: List<Any>) = with(binding as TwoLabelRowBinding) {
        // The method titleView(binding) returns subtitleView, while the bare titleView on the next
        // lines is the binding's own property. As a result, the key and the value land in
        // different views.
        titleView(binding).text = label
        titleView.text = choice.value
        AppHelpers.tintDrawableRes(titleView.background, rootLayout.context, colorScheme.colorRes())
    }

    override fun v(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_form_reply_single_choice_poll, parent, false)
        // missingId is updated before each lookup, so the exception names whichever of answer or
        // title was not found first.
        var missingId = R.id.answer
        val answerView = e.l_2.h(view, R.id.answer) as TextView?
        if (answerView != null) {
            missingId = R.id.title
            val labelView = e.l_2.h(view, R.id.title) as TextView?
            if (labelView != null) {
                return TwoLabelRowBinding(view as LinearLayout, answerView, labelView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun titleView(binding: x1.a_2): TextView = (binding as TwoLabelRowBinding).subtitleView
}
