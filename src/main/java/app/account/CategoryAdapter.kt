package app.account

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorResolver
import com.vitastudent.my.R

/**
 * A [RecyclerView.Adapter] implementation for a list of selectable Categories.
 *
 * @param itemLayout The layout resource to be used for each item view.
 * @param singleSelect When false, clicking an item first clears every other selected item.
 * @param onItemClick A function to be called when each list item is clicked, given the items label as an argument.
 */
class CategoryAdapter(
        @LayoutRes val itemLayout: Int,
        val singleSelect: Boolean,
        val onItemClick: (label: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by submitItems and by ChooserStateObserver; adapter positions index
     * straight into this list.
     */
    var items: List<CategoryItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * The second parameter is the view type, ignored here because every row inflates itemLayout.
     */
    override fun onCreateViewHolder(container: ViewGroup, index: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(LayoutInflater.from(container.context).inflate(itemLayout, container, false))
    }

    /**
     * Submits a list of items to the [RecyclerView] to be displayed.
     *
     * @param data The list of items to be displayed.
     * @param index The position of the item to be selected, or -1 to leave every item unselected.
     */
    fun submitItems(data: List<String>, index: Int) {
        val newItems = data.map { CategoryItem(it, false) }.toMutableList()
        items = newItems
        // newItems is the same list now held in items, so this selection shows on bind. Any index
        // other than -1 must lie in data, or this throws IndexOutOfBoundsException.
        if (index != -1) newItems[index].selected = true

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder.
        val categoryHolder = holder as CategoryViewHolder
        val item = items[index]
        categoryHolder.itemView.findViewById<Button>(R.id.btn_icc_title).text = item.label
        // Binding never animates, so recycled rows scrolling into view don't bounce.
        categoryHolder.setSelectedState(item.selected, false)
        // A new listener is set on every bind, replacing the one from the row's previous item.
        categoryHolder.itemView.setOnClickListener(CategoryClickListener(categoryHolder, item, onItemClick))
    }

    /**
     * A class denoting a selectable category item for this adapter.
     *
     * @param label The text shown for this category item.
     * @param selected A boolean value denoting this item's selection status.
     */
    data class CategoryItem(val label: String, var selected: Boolean) {

        /**
         * A fixed string, so printing or logging an item never shows its label.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * A [RecyclerView.ViewHolder] implementation for this adapter's views.
     */
    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Selected rows get white text and isSelected true; unselected rows get primaryTextColor.
         * Only the selected branch can animate.
         */
        fun setSelectedState(selected: Boolean, animated: Boolean) {

            when {
                selected -> {
                    if (animated) {
                        val _anim = AnimationUtils.loadAnimation(itemView.context, R.anim.categories_bounce)
                        itemView.findViewById<Button>(R.id.btn_icc_title).startAnimation(_anim)
                    }
                    itemView.findViewById<Button>(R.id.btn_icc_title).setTextColor(Color.WHITE)
                    itemView.findViewById<Button>(R.id.btn_icc_title).isSelected = true
                }
                else -> {
                    itemView.findViewById<Button>(R.id.btn_icc_title).isSelected = false
                    itemView.findViewById<Button>(R.id.btn_icc_title).setTextColor(ColorResolver.getColor(itemView.context, R.color.primaryTextColor))
                }
            }
        }
    }

    inner class CategoryClickListener(
            private val holder: CategoryViewHolder,
            private val item: CategoryItem,
            private val onLabelClick: (String) -> Unit
    ) : View.OnClickListener {

        /**
         * onLabelClick runs before item.selected flips, so the callback sees the state from before
         * the click.
         */
        override fun onClick(v: View?) {

            // Unless singleSelect is set, clear the existing selected items first.
            if (!singleSelect) {

                // If the clicked item was selected, it is cleared here and then flipped back to
                // true below, so it stays selected.
                items
                        .filter { it.selected }
                        .forEach {
                            it.selected = false
                            // indexOf matches by data-class equality (label and selected), so with
                            // duplicate labels it gives the first equal item's row.
                            notifyItemChanged(items.indexOf(it))
                        }
            }

            // Execute the click listener.
            onLabelClick(item.label)

            // Flip the selected state for this item.
            item.selected = !item.selected
            // Animated because this change comes from a user click.
            holder.setSelectedState(item.selected, true)
        }
    }
}
