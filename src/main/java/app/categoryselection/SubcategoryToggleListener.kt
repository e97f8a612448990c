package app.categoryselection

import adapters.BriveVelAdapter
import app.question.mapping.SelectExtension
import listitems.ItemSelectionListener
import listitems.ListItem

class SubcategoryToggleListener(
	private val selectionTracker: SelectExtension,
	private val categoryItem: CategoryItem,
	private val adapter: BriveVelAdapter<SubcategoryItem>
) : ItemSelectionListener {
	override fun onSelectionChanged(item: ListItem, selected: Boolean) {
		val curItem = item as SubcategoryItem
		adapter.notifyItemChanged(adapter.indexOf(curItem), selected)
		
		with(categoryItem.model as SelectionFilter) {
			with(names) {
				// names is rebuilt from the tracker on every toggle, so it always mirrors the
				// checked subcategories.
				clear()
				addAll(selectionTracker.selectedItems.map(SubcategoryItem::label))
			}
			
			// With a positive limit, rows stay enabled while fewer than limit are selected. Once
			// it is reached, only the row just selected stays enabled. A null or zero limit leaves
			// rows untouched.
			categoryItem.limit?.takeIf { it > 0 }?.also { limit ->
				val selectedItems = selectionTracker.selectedItems
				adapter.items.forEach {
					it.isEnabled = (selected && curItem.identifier == it.identifier) || selectedItems.size < limit
				}
			}
		}
	}
	
}
