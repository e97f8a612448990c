/*
 * Acts only for string-list answers: it shows or hides the row's tag list with the box and stores
 * the state in selected, so later binds restore it.
 */
package velvodex

import android.view.View
import android.widget.CompoundButton
import app.item.ParcelableItem

class ExpandCheckListener constructor(
    private val answer: VelvoDexAdapter.AnswerItem,
    private val holder: VelvoDexAdapter.AnswerViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (answer.answer is ParcelableItem.StringListHolder) {
            holder.binding.tagsList.visibility = if (isChecked) View.VISIBLE else View.GONE
            answer.selected = isChecked
        }
    }
}
