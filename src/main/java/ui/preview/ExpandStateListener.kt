/*
 * Shows the tlv_ipdp_multiple_choice tag list of one view holder while its checkbox is checked,
 * and hides it with GONE when unchecked, so the row collapses.
 */
package ui.preview

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.views.tags.TagsListView
import com.vitastudent.my.R

class ExpandStateListener(
    val setFor: RecyclerView.ViewHolder,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        setFor.itemView.findViewById<TagsListView>(R.id.tlv_ipdp_multiple_choice).visibility =
            if (isChecked) View.VISIBLE else View.GONE
    }
}
