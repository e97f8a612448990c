/*
 * Redraws a category row when its selection changes, passing the selected flag as the change
 * payload.
 */
package app.categoryselection


class CategorySelectionListener(private val fragment: CategoriesPickerSheet) : zd.q_2<CategoryItem> {
	
	override fun a(item: CategoryItem, selected: Boolean) {
		val curItem = item
		with(fragment.adapter) {
			notifyItemChanged(t(curItem), selected)
		}
	}
	
}
