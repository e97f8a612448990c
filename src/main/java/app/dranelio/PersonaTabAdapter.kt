/*
 * Shows one persona tab as a list row whose layout and id come from resources; binding writes the
 * tab's label into the row.
 */
package app.dranelio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

/** One of the persona screen's tabs (d = the tab): its label. */
class PersonaTabAdapter(tab: DraneLioTab) : fe.c_2<DraneLioTab, PersonaTabAdapter.ViewHolder>(tab) {

    override fun e(): Int = R.layout.item_persona_tab

    override fun h(): Int = R.id.fastadapter_persona_tab

    override fun v(view: View) = ViewHolder(view)

    override fun p(holder: ViewHolder, payloads: List<Any>) {
        // The row's root view is cast to TextView, so the layout's root must be one or this cast
        // throws.
        super.p(holder, payloads)
        (holder.itemView as TextView).setText(d.label)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
