/*
 * Shows one place-autocomplete suggestion as a list row by filling two text views with the
 * suggestion's primary and secondary text. The base class's p() calls bindView after it has
 * applied the selection. The row's identifier comes from the suggestion id.
 */
package app.factory2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

class AutocompleteItem(model: LocationSuggestion) : LocationItemBase<LocationSuggestion, AutocompleteItem.AutocompleteViewHolder>(model) {

    init {
        // A null id hashes to 0, and equal ids give equal identifiers.
        identifier = model.id.hashCode().toLong()
    }

    override val type: Int
        get() = R.id.fastadapter_location_autocomplete
    override val layoutResId: Int
        get() = R.layout.item_location_autocomplete

    override fun bindView(holder: AutocompleteViewHolder, payloads: List<Any>) {
        holder.itemView.isSelected = isSelected
        val root = holder.rootView
        root.findViewById<TextView>(R.id.tv_ila_primary_text).text = model.primaryText
        root.findViewById<TextView>(R.id.tv_ila_secondary_text).text = model.secondaryText
    }

    override fun createViewHolder(v: View): AutocompleteViewHolder = AutocompleteViewHolder(v)

    class AutocompleteViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
