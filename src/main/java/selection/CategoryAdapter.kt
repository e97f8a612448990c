/*
 * Shows one row per CategoryGroup, each with its title and a nested three-column grid of its
 * items. Rows come from the SortedList in differ, which CategoryDiffCallback keeps in step with
 * this adapter's notifications; while differ is null the list is empty. query is handed to each
 * nested SelectionAdapter only when a row binds, so a changed query reaches rows as they rebind.
 */
package selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.vitastudent.my.R

class CategoryAdapter(
    private val onItemClick: (SelectionItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned from outside; this adapter only reads it and never creates it.
     */
    var differ: SortedList<CategoryGroup>? = null
    var query: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_cydador_category_group,
            parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        // A null differ leaves the holder unbound; SortedList.get throws for a position out of
        // range.
        val categoryGroup = differ?.get(position)
        if (categoryGroup != null) {
            viewHolder.itemView.findViewById<TextView>(R.id.tv_mpg_category).text =
                categoryGroup.title
            // A new GridLayoutManager and SelectionAdapter are built on every bind, so a recycled
            // row never keeps the previous group's grid or items.
            viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_mpg_items).layoutManager =
                GridLayoutManager(holder.itemView.context, 3,
                    LinearLayoutManager.VERTICAL, false)
            viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_mpg_items).adapter =
                SelectionAdapter(null, onItemClick, false, null).apply {
                    searchQuery = query
                    setItems(categoryGroup.items)
                }
        }
    }

    override fun getItemCount(): Int =
        differ?.size() ?: 0

    inner class CategoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
