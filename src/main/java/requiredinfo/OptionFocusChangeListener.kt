/*
 * When a builder row's title field loses focus, copies its text into the matching builder item's
 * title. It then makes the title field unfocusable again, reversing what TitleEditClickListener
 * set up. Gaining focus changes nothing.
 */
package requiredinfo

import android.view.View
import android.widget.EditText
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.vitastudent.my.R

internal class OptionFocusChangeListener(
    private val view: View,
    private val adapter: RequiredInfoDetailsAdapter,
    private val item: RequiredInfoDetailsAdapter.Item
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val text = (v as EditText).text.toString()
        // Rows are matched by id rather than by position, so the right item is updated even after
        // insertions or removals shift indexes.
        adapter.builderItems.firstOrNull {
            // Items whose title already matches the text are skipped, so their title is not rewritten.
            it.id == item.id && it.title != text
        }?.apply {
            if (hasFocus.not()) {
                title = text
            }
        }
        if (hasFocus.not()) {
            // Focus is turned off only when focus is lost, so the title can be edited again only
            // after TitleEditClickListener makes the field focusable once more.
            view.findViewById<UnfocusableEditText>(R.id.et_ipdtr_title).apply {
                isFocusable = false
                isFocusableInTouchMode = false
            }
        }
    }

}
