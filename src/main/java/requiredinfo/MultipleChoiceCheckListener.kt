/*
 * Shows or hides a row's multiple-choice tag list when its toggle changes, and stores the toggle
 * state as the row's expanded flag.
 */
package requiredinfo

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.views.tags.TagsListView
import com.vitastudent.my.R

internal class MultipleChoiceCheckListener(
    private val holder: RecyclerView.ViewHolder,
    private val item: RequiredInfoDetailsAdapter.Item
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The list is looked up in the holder's item view on every change. GONE, rather than
        // INVISIBLE, removes it from layout so the row collapses, and the cast below throws for
        // rows that are not a CompleteQuestion.
        holder.itemView.findViewById<TagsListView>(R.id.tlv_ipdtr_multiple_choice)
            .visibility = if (isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // check state
        (item as RequiredInfoDetailsAdapter.CompleteQuestion).expanded = isChecked
    }

}
