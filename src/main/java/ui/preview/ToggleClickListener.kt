/*
 * Flips the cb_ipdp_expand_state checkbox in the given holder's row on each click, which fires
 * that checkbox's checked-change listener.
 */
package ui.preview

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

class ToggleClickListener(
    val holder: RecyclerView.ViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.itemView.findViewById<CheckBox>(R.id.cb_ipdp_expand_state).toggle()
    }
}
