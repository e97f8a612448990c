/*
 * Handles a subcategory toggle: it redraws that row, rebuilds the category's names from the
 * current selection, and with a positive limit updates which items stay enabled. names must not be
 * null, or the !! throws.
 */
package app.categoryselection

import app.adapter.BriveVelAdapter
import app.question.mapping.SelectExtension

class SubcategoryToggleListener(
	private val selectionTracker: SelectExtension<SubcategoryItem>,
	private val categoryItem: CategoryItem,
	private val adapter: BriveVelAdapter<SubcategoryItem>
) : zd.q_2<SubcategoryItem> {
	override fun a(item: SubcategoryItem, selected: Boolean) {
		val curItem = item
		adapter.notifyItemChanged(adapter.t(curItem), selected)
		
		with(categoryItem.model) {
			with(names!!) {
				clear()
				addAll(selectionTracker.selectedItems().map { it.d })
			}
			
			categoryItem.limit?.takeIf { it > 0 }?.also { limit ->
				val selectedItems = selectionTracker.selectedItems()
				adapter.items.forEach {
					// With a limit of 2, selecting a second item disables the others but leaves
					// the toggled one enabled. Deselecting drops the count below 2 and re-enables
					// every item.
					it.enabled = (selected && curItem.a_6 == it.a_6) || selectedItems.size < limit
				}
			}
		}
	}
	
}
