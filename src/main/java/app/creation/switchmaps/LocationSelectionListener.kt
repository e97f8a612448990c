/*
 * Stores the categories picker's selection bundle, which may be null, in selectedCategories
 * without persisting it.
 */
package app.creation.switchmaps

import app.categoryselection.CategoriesPickerSheet
import app.categoryselection.SelectionBundle

class LocationSelectionListener(val observer: ConfigurationObserver) : CategoriesPickerSheet.CategoriesResultListener() {
    override fun onCategoriesSelected (selectionBundle: SelectionBundle?) {
        observer.owner.detailsViewModel.selectedCategories.value = selectionBundle
    }
}
