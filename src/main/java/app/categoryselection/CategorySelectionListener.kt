package app.categoryselection

import listitems.ItemSelectionListener
import listitems.ListItem

class CategorySelectionListener(private val fragment: CategoriesPickerSheet) : ItemSelectionListener {
	
	override fun onSelectionChanged(item: ListItem, selected: Boolean) {
		val curItem = item as CategoryItem
		with(fragment.adapter) {
			// The new state is passed as a payload, so only this row is rebound.
			notifyItemChanged(indexOf(curItem), selected)
		}
	}
	
}
