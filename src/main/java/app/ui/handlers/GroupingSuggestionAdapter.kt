/*
 * RecyclerView adapter that shows grouping suggestions by name from its mutable items list; each
 * bound row gets a click listener that hands that row's grouping to onItemClick.
 */
package app.ui.handlers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.talveren.Grouping
import com.google.android.material.datepicker.f_2
import com.vitastudent.my.R

class GroupingSuggestionAdapter internal constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((Grouping) -> Unit)? = null
    val items: MutableList<Grouping> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val suggestionHolder = holder as SuggestionViewHolder
        (suggestionHolder.itemView.findViewById<TextView>(R.id.tv_ipgs_name)).setText(items[position].name)
        // A new listener is attached on every bind and keeps the bound position, reading items at
        // that index only when clicked; changing items without rebinding makes it report whatever
        // now sits there.
        suggestionHolder.itemView.setOnClickListener(SuggestionClickListener(this, position))
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SuggestionViewHolder(
            f_2.a(group, R.layout.item_cydador_grouping_suggestion, group, false)
        )
    }

    internal inner class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
